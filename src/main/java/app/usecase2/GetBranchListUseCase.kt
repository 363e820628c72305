package app.usecase2

import app.order.DeliveryPlace
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetBranchListUseCase(private val repository: OrderCardApi) {

    /**
     * Returns every branch, with no filtering applied.
     */
    fun getBranches(): w_2<List<DeliveryPlace>> {
        return repository.getAllBranches()
    }

}
