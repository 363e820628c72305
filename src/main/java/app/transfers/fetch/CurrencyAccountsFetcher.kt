/*
 * Passes the currency straight to the repository's validated-by-currency lookup and returns that
 * Single unchanged.
 */
package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

class CurrencyAccountsFetcher(private val repository: TransferRepository) {
    fun fetchValidatedByCurrency(ccy: String): Single<List<Account>> =
        repository.fetchValidatedByCurrency(ccy)

}
