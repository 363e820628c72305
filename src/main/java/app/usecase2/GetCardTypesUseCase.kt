package app.usecase2

import app.order.OrderCardCurrency
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetCardTypesUseCase(
    private val repository: OrderCardApi
) {

    fun getCardTypes(): w_2<List<OrderCardCurrency>> {
        // Card types come from getRegions.
        return repository.getRegions()
    }

}
