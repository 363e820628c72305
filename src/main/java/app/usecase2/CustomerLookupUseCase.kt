package app.usecase2

import app.order.ClientInfo
import app.ordercard.api.OrderCardApi
import r40.w_2

class CustomerLookupUseCase(private val repository: OrderCardApi) {

    fun fetchCustomerData(
        pin: String,
        birthDate: String,
        productCode: String,
        subProductCode: String
    ): w_2<ClientInfo> = repository.checkPinEligibility(
        pin,
        birthDate,
        productCode,
        subProductCode
    )

}
