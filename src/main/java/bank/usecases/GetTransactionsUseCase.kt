/*
 * Fetches one page of an account's transactions under a bank consent by passing every argument,
 * the refresh flag included, straight to the repository.
 */
package bank.usecases

import app.bank.OtherBankAccountTransactions
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetTransactionsUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(bankId: Int, consentId: String, accountId: String, page: Int, refresh: Boolean): Single<OtherBankAccountTransactions> {
        return repository.loadBankTransactions(bankId, consentId, accountId, page, refresh)
    }
}
