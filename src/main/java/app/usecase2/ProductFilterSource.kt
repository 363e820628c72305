/*
 * Common contract for use cases that return the applications matching an ApplicationsFilter.
 */
package app.usecase2

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import io.reactivex.Single

interface ProductFilterSource {
    fun filterProducts(filter: ApplicationsFilter): Single<List<ApplicationModel>>

}
