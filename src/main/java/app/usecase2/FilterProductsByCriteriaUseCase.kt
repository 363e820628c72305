package app.usecase2

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import app.ordercard.api.ApplicationsApi
import r40.w_2

class FilterProductsByCriteriaUseCase(
    private val repository: ApplicationsApi
) : ProductFilterSource {

    /**
     * Unlike FilterProductsUseCase, this queries application history for the same filter.
     */
    override fun filterProducts(filter: ApplicationsFilter): w_2<List<ApplicationModel>> =
        repository.getApplicationsHistory(filter)

}
