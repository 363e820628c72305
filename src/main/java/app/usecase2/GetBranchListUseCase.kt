/*
 * Returns the full list of branches as delivery places, delegating unchanged to the order card
 * API's getAllBranches.
 */
package app.usecase2

import app.order.DeliveryPlace
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetBranchListUseCase(private val repository: OrderCardApi) {

    fun getBranches(): Single<List<DeliveryPlace>> {
        return repository.getAllBranches()
    }

}
