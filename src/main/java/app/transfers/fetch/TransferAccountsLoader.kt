package app.transfers.fetch

import accountpicker.model.Account
import app.banking.input.TransferType
import io.reactivex.Single
import repository.TransferRepository

/**
 * Fetches a list of transfer accounts for a given source account key and transfer operation type.
 * If includePersonal is true, also fetches and merges personal accounts into the result.
 *
 * @param repository The repository used to fetch account data.
 */
class TransferAccountsLoader(private val repository: TransferRepository) {
    /**
     * Fetches a list of transfer accounts for a given source account key and transfer operation type.
     * If [includePersonal] is true, also fetches and merges personal accounts into the result.
     *
     * @param sourceAccountKey The key of the source account.
     * @param transferOperationType The type of transfer operation to filter accounts by.
     * @param sourceAccountCurrency The currency of the source account.
     * @param includePersonal Whether to append personal accounts to the result.
     * @return A [Single] that emits the combined list of accounts.
     */
    fun fetchTransferAccounts(sourceAccountKey: Long, transferOperationType: TransferType, sourceAccountCurrency: String = "",
        includePersonal: Boolean = false): Single<List<Account>> {

        // The repository takes the currency before the transfer type, unlike this method's
        // parameter order. When no currency is given, the empty-string default is sent.
        val accounts = repository.fetchTransferAccounts(sourceAccountKey, sourceAccountCurrency, transferOperationType)

        // With includePersonal, both Singles are combined and personal accounts are appended after
        // the transfer accounts. The plus call keeps duplicates, and the result waits on both
        // requests.
        return if (includePersonal) {
            val personalAccounts = repository.fetchPersonalAccounts(sourceAccountKey)
            accounts.zipWith(personalAccounts) { accounts, personalAccounts ->
                accounts.plus(personalAccounts)
            }
        } else accounts
    }

    companion object
}
