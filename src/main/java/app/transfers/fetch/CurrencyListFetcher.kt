package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Delegates to the repository unchanged. A null ccy is passed through as is.
 */
class CurrencyListFetcher(private val repository: TransferRepository) {

    /**
     * Fetch an account list based on the currency
     *
     * @param ccy The currency to filter accounts by
     * @return A [Single] that emits the fetched account list
     */
    fun fetchByCurrency(ccy: String?): Single<List<Account>> =
        repository.fetchByCurrency(ccy)

}
