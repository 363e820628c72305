package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * No filtering happens here. The list is whatever the repository's fetchAllAccounts emits.
 */
class AccountListFetcher(private val repository: TransferRepository) {

    /**
     * Fetches the list of accounts from the repository.
     *
     * @return A [Single] containing the list of accounts.
     */
    fun fetchAllAccounts(): Single<List<Account>> =
        repository.fetchAllAccounts()
}
