/*
 * Returns the list of card products as account currency models, delegating unchanged to the card
 * products API.
 */
package app.usecase2

import app.account.currency.AccountCurrencyModel
import app.ordercard.api.CardProductsApi
import io.reactivex.Single

class GetProductListUseCase(private val repository: CardProductsApi) {

    fun getProductList(): Single<List<AccountCurrencyModel>> {
        return repository.getCardProducts()
    }

}
