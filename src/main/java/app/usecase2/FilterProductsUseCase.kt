/*
 * Fulfils ProductFilterSource by handing the filter to getApplications, while
 * FilterProductsByCriteriaUseCase serves the same contract from the history call.
 */
package app.usecase2

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import app.ordercard.api.ApplicationsApi
import io.reactivex.Single

class FilterProductsUseCase(private val repository: ApplicationsApi) : ProductFilterSource {

    override fun filterProducts(filter: ApplicationsFilter): Single<List<ApplicationModel>> =
        repository.getApplications(filter)

}
