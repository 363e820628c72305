/*
 * Fetches the phone info list linked to a client key by calling getClientProducts on the order
 * card API.
 */
package app.usecase2

import app.order.PhoneInfo
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetResidentsByClientKeyUseCase(
    private val repository: OrderCardApi
) {

    fun getResidentsByClientKey(resClientKey: Long): Single<List<PhoneInfo>> {
        return repository.getClientProducts(
            resClientKey = resClientKey,
        )
    }

}
