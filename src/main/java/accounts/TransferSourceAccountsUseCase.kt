package accounts

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Accounts a new deposit can be funded from (GetDepositTransferSourceAccounts), narrowed to the
 * deposit currency when one is given.
 */
class TransferSourceAccountsUseCase(private val repository: TransferRepository) {

    fun fetchTransferSourceAccounts(ccy: String?): Single<List<Account>> {
        return repository.fetchByCurrency(ccy)
    }
}
