package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Fetches a list of secondary accounts from the repository.
 *
 * @param repository Repository used to fetch account data.
 */
class SecondaryAccountListFetcher(private val repository: TransferRepository) {

    /**
     * Fetches a list of secondary accounts.
     *
     * @return A [Single] emitting a list of [Account].
     */
    fun fetchSecondaryAccounts(): Single<List<Account>> =
        repository.fetchSecondaryAccounts()
}
