package accounts

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Accounts that can receive the benefit (interest) of a new deposit of the given agreement type
 * (GetDepositBenefitSourceAccounts), narrowed to the deposit currency when one is given.
 */
class BenefitSourceAccountsUseCase(private val repository: TransferRepository) {

    fun fetchBenefitSourceAccounts(agreeTypeId: Long, ccy: String?): Single<List<Account>> {
        return repository.fetchAgreements(agreeTypeId, ccy)
    }
}
