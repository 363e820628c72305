package app.usecase2

import app.order.OrderType
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetCardTypeDetailsUseCase(
    private val repository: OrderCardApi
) {

    fun getCardTypeDetails(cardType: String): w_2<List<OrderType>> {
        // Returns the rules for the given card type as a list.
        return repository.getCardTypeRules(cardType)
    }

}
