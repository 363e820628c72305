/*
 * Returns the list of card currency options, taken from the order card API's getRegions call
 * without changes.
 */
package app.usecase2

import app.order.OrderCardCurrency
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetCardTypesUseCase(
    private val repository: OrderCardApi
) {

    fun getCardTypes(): Single<List<OrderCardCurrency>> {
        return repository.getRegions()
    }

}
