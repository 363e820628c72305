/*
 * Exposes the repository's bank list as a callable use case and returns its Single unchanged.
 */
package bank.usecases

import app.bank.BankListModel
import bank.consent.BankConsentRepository
import io.reactivex.Single

class GetAccountsUseCase(private val repository: BankConsentRepository) {
    operator fun invoke(): Single<List<BankListModel>> {
        return repository.loadBanks()
    }
}
