/*
 * Fulfils the ProductFilterSource contract by returning the matches for the filter from
 * getApplicationsHistory rather than getApplications.
 */
package app.usecase2

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import app.ordercard.api.ApplicationsApi
import io.reactivex.Single

class FilterProductsByCriteriaUseCase(
    private val repository: ApplicationsApi
) : ProductFilterSource {

    override fun filterProducts(filter: ApplicationsFilter): Single<List<ApplicationModel>> =
        repository.getApplicationsHistory(filter)

}
