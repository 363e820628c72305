package payments

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Accounts a loan instalment can be paid from (LoanSourceAccounts for the given loan).
 */
class PaymentSourceAccountUseCase(private val repository: TransferRepository) {

    fun execute(loanKey: Long): Single<List<Account>> = repository.fetchByLoanKey(loanKey)
}
