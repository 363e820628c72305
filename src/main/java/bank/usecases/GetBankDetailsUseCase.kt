/*
 * Passes a bank id to the repository and returns its Single with that bank's offered consent,
 * unchanged.
 */
package bank.usecases

import app.bank.OfferedBankConsent
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetBankDetailsUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(bankId: Int): Single<OfferedBankConsent> {
        return repository.loadBankDetails(bankId)
    }
}
