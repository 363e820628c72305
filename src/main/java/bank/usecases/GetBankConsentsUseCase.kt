/*
 * Forwards a bank id and a consent id to the repository and returns its Single of that consent's
 * accounts unchanged.
 */
package bank.usecases

import app.bank.OtherBankAccount
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetBankConsentsUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(bankId: Int, bankConsentId: String): Single<List<OtherBankAccount>> {
        return repository.loadBankAccounts(bankId, bankConsentId)
    }
}
