/*
 * Describes the screen state for repaying a loan: observable repayment details paired with the
 * accounts that can pay them, plus the chosen source account. The plain getters read current
 * values, so they can return null or fallbacks before loading finishes.
 */
package loan.repayment

import accountpicker.model.Account
import androidx.lifecycle.LiveData
import app.loan7.LoanRepaymentDetails
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import java.math.BigDecimal

interface LoanRepaymentState : DisposableOwner {
    fun getRepaymentDetailsLiveData(): LiveData<ViewResult<Pair<LoanRepaymentDetails, List<Account>>>>

    fun getSelectedAccountLiveData(): LiveData<Account>

    fun selectAccount(account: Account)

    fun getSelectedAccount(): Account?

    fun getSourceAccountName(): String?

    fun getSelectedAccountKey(): Long

    fun getAvailableAccounts(): List<Account>
    fun getRepaymentDetails() : LoanRepaymentDetails?
    fun getTotalDue():BigDecimal
}
