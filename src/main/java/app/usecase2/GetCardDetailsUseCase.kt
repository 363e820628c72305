package app.usecase2

import app.order.DeliveryServiceInfo
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetCardDetailsUseCase(private val repository: OrderCardApi) {

    fun getCardDetails(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?,
    ): w_2<DeliveryServiceInfo> {
        // A null resClientKey is passed on as null; the three string arguments are passed on
        // unchanged.
        return repository.getCardClassInfo(
            cardClass = cardClass,
            cardType = cardType,
            cardForType = cardForType,
            resClientKey = resClientKey
        )
    }

}
