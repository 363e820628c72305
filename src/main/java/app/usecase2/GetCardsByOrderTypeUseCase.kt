package app.usecase2

import app.order.AmmCard
import app.order.CardType
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetCardsByOrderTypeUseCase(
    private val repository: OrderCardApi
) {

    /**
     * Passes the order type through unchanged to getCardOrderOptions.
     */
    fun getCardsByOrderType(orderCardType: CardType): w_2<List<AmmCard>> =
        repository.getCardOrderOptions(orderCardType)

}
