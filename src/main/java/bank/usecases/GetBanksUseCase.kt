/*
 * Loads the stored consents through the repository and returns them unchanged as a Single list of
 * bank models.
 */
package bank.usecases

import app.bank.OtherBankModel
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetBanksUseCase(private val openBankingRepository: BankConsentRepository) {
    operator fun invoke(): Single<List<OtherBankModel>> {
        return openBankingRepository.loadConsents()
    }
}
