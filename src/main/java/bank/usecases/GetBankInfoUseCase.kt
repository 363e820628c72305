/*
 * Sends a bank details request to the repository's consent update and returns its Single of the
 * resulting bank model unchanged.
 */
package bank.usecases

import app.bank.BankDetailsRequestModel
import app.bank.OtherBankModel
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetBankInfoUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(requestModel: BankDetailsRequestModel): Single<OtherBankModel> {
        return repository.updateConsent(requestModel)
    }
}
