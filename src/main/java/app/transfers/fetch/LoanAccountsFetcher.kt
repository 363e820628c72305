package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Fetches the accounts associated with a specific loan key.
 *
 * @property repository Repository used to fetch account data.
 */
class LoanAccountsFetcher(private val repository: TransferRepository) {

    /**
     * Fetches accounts for the given loan key.
     *
     * @param loanKey The key of the loan for which to fetch associated accounts.
     * @return A [Single] emitting the list of accounts.
     */
    fun fetchByLoanKey(loanKey: Long): Single<List<Account>> =
        repository.fetchByLoanKey(loanKey)


}
