/*
 * Returns the card options offered for an order card type, passing the CardType value straight to
 * getCardOrderOptions.
 */
package app.usecase2

import app.order.AmmCard
import app.order.CardType
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetCardsByOrderTypeUseCase(
    private val repository: OrderCardApi
) {

    fun getCardsByOrderType(orderCardType: CardType): Single<List<AmmCard>> =
        repository.getCardOrderOptions(orderCardType)

}
