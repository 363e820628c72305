/*
 * Exposes the application type models behind a benefit list as a single Rx Single.
 */
package app.benefitlist

import app.model.application.ApplicationTypeModel
import io.reactivex.Single

interface BenefitListSource {

    val items: Single<List<ApplicationTypeModel>>
}
