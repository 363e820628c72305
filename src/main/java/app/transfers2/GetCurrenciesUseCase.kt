/*
 * Calls the repository's fetchAccounts with no arguments and returns its TransferCountry list as
 * is.
 */
package app.transfers2

import app.transfer3.TransferCountry
import app.transfers.TransferRepository
import io.reactivex.Single

class GetCurrenciesUseCase(private val repository: TransferRepository) {
    fun getCurrencies(): Single<List<TransferCountry>> {
        return repository.fetchAccounts()
    }
}
