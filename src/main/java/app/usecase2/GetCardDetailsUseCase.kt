/*
 * Fetches delivery service information for a card class, a card type and the type it is for,
 * through getCardClassInfo.
 */
package app.usecase2

import app.order.DeliveryServiceInfo
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetCardDetailsUseCase(private val repository: OrderCardApi) {

    fun getCardDetails(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?,
    ): Single<DeliveryServiceInfo> {
        // resClientKey is nullable and is forwarded as is, so a null key reaches the API
        // unchanged.
        return repository.getCardClassInfo(
            cardClass = cardClass,
            cardType = cardType,
            cardForType = cardForType,
            resClientKey = resClientKey
        )
    }

}
