/*
 * Returns the card templates for a card type string, delegating directly to the order card API's
 * getCardTemplates.
 */
package app.usecase2

import app.order.CardTemplate
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetCardsByTypeUseCase(
    private val repository: OrderCardApi
) {

    fun getCardsByType(cardType: String): Single<List<CardTemplate>> {
        return repository.getCardTemplates(cardType = cardType)
    }

}
