/*
 * Returns the repository's default-accounts Single as is, with no arguments and no extra
 * filtering.
 */
package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

class GetTransferCommissionAccountsForDomesticUseCase(private val repository: TransferRepository) {
    fun fetchDefaultAccounts(): Single<List<Account>>
        = repository.fetchDefaultAccounts()

}
