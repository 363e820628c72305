package app.transfers2

import app.transfer3.TransferCountry
import app.transfers.TransferRepository
import r40.w_2

class GetCurrenciesUseCase(private val repository: TransferRepository) {
    /**
     * Returns country entries from the repository's fetchAccounts call.
     */
    fun getCurrencies(): w_2<List<TransferCountry>> {
        return repository.fetchAccounts()
    }
}
