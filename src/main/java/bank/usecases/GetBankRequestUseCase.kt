/*
 * Hands a bank details request to the repository's consent creation and returns the Single result
 * type it produces.
 */
package bank.usecases

import app.bank.BankDetailsRequestModel
import app.bank.ResultType
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetBankRequestUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(requestModel: BankDetailsRequestModel): Single<ResultType> {
        return repository.createConsent(requestModel)
    }
}
