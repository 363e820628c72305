/*
 * Loads the order type rules for a given card type string by delegating to getCardTypeRules
 * unchanged.
 */
package app.usecase2

import app.order.OrderType
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetCardTypeDetailsUseCase(
    private val repository: OrderCardApi
) {

    fun getCardTypeDetails(cardType: String): Single<List<OrderType>> {
        return repository.getCardTypeRules(cardType)
    }

}
