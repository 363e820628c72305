package app.usecase2

import app.order.PhoneInfo
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetResidentsByClientKeyUseCase(
    private val repository: OrderCardApi
) {

    fun getResidentsByClientKey(resClientKey: Long): w_2<List<PhoneInfo>> {
        // The resident client key is sent as clientKey to getClientProducts.
        return repository.getClientProducts(
            clientKey = resClientKey,
        )
    }

}
