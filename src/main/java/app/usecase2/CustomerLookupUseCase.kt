/*
 * Looks up client data for a PIN, birth date, product code and sub-product code by delegating to
 * the API's PIN eligibility check.
 */
package app.usecase2

import app.order.ClientInfo
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class CustomerLookupUseCase(private val repository: OrderCardApi) {

    fun fetchCustomerData(
        pin: String,
        birthDate: String,
        productCode: String,
        subProductCode: String
    ): Single<ClientInfo> = repository.checkPinEligibility(
        pin,
        birthDate,
        productCode,
        subProductCode
    )

}
