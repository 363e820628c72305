package app.usecase2

import app.account.currency.AccountCurrencyModel
import app.ordercard.api.CardProductsApi
import r40.w_2

class GetProductListUseCase(private val repository: CardProductsApi) {

    /**
     * Returns the card products list straight from the repository, with no filtering.
     */
    fun getProductList(): w_2<List<AccountCurrencyModel>> {
        return repository.getCardProducts()
    }

}
