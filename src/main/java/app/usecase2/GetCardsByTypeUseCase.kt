package app.usecase2

import app.order.CardTemplate
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetCardsByTypeUseCase(
    private val repository: OrderCardApi
) {

    fun getCardsByType(cardType: String): w_2<List<CardTemplate>> {
        // The card type string is passed on unchanged.
        return repository.getCardTemplates(cardType = cardType)
    }

}
