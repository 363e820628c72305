/*
 * Gives order-card view models accessors over the cached application form; each getter re-reads
 * the cache on every access.
 */
package ge.bog.applications.presentation.newapplication.ordercard.base

import app.usecase2.ApplicationFormCacheUseCase
import ge.bog.shared.base.BaseViewModel

open class OrderCardBaseViewModel(protected val orderCardApplicationFormUseCase: ApplicationFormCacheUseCase) :
    BaseViewModel() {

    /**
     * Throws IllegalArgumentException when no form is cached, so each accessor below fails the
     * same way.
     */
    val applicationForm
    get() = orderCardApplicationFormUseCase.getApplicationForm() ?: throw IllegalArgumentException("applicationForm == null")

    val cardInfo get() = applicationForm.ammCard

    val addressInfo get() = applicationForm.clientInfo

    val cardItems get() = cardInfo.insuranceTypes.orEmpty()

    val applicantInfo get() = applicationForm.orderCardType

    val applicationNumber get() = applicationForm.ammCard.prodGroup

}
