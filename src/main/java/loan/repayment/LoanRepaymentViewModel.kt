/*
 * Loads a loan's repayment details and its payable source accounts together and exposes them,
 * along with the user's account choice, through two LiveData holders. Paging init and refresh
 * signals both start a load, and a newer signal replaces any load still running. The getters read
 * the latest loaded value synchronously, so before the first successful load they return null,
 * zero or an empty list.
 */
package loan.repayment

import accountpicker.model.Account
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hilt.loans.LoanPaymentArguments
import app.loan7.LoanRepaymentDetails
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOrNull
import java.math.BigDecimal
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.loans2.PrepayLoan
import io.reactivex.rxkotlin.Singles
import io.reactivex.Observable
import payments.PaymentSourceAccountUseCase

internal class LoanRepaymentViewModel(
    private val getLoanRepaymentDetailsUseCase: PrepayLoan,
    private val getLoanPaymentSourceAccountUseCase: PaymentSourceAccountUseCase,
) : DisposableOwner.DisposableBase(), LoanRepaymentState {
    private val repaymentDetailsLiveData = MutableLiveData<ViewResult<Pair<LoanRepaymentDetails, List<Account>>>>()
    private val selectedAccountLiveData = MutableLiveData<Account>()

    override fun getRepaymentDetailsLiveData(): LiveData<ViewResult<Pair<LoanRepaymentDetails, List<Account>>>> =
        repaymentDetailsLiveData
    override fun getSelectedAccountLiveData(): LiveData<Account> = selectedAccountLiveData

    override fun getSelectedAccount(): Account? = selectedAccountLiveData.value

    override fun getRepaymentDetails(): LoanRepaymentDetails? {
        return repaymentDetailsLiveData.value?.valueOrNull()?.first
    }

    override fun getTotalDue(): BigDecimal {
        // Falls back to BigDecimal.ZERO until details load, so a total read early shows zero
        // instead of failing.
        return repaymentDetailsLiveData.value?.valueOrNull()?.first?.fullAmount ?: BigDecimal.ZERO
    }

    override fun getAvailableAccounts(): List<Account> {
        return repaymentDetailsLiveData.value?.valueOrNull()?.second ?: emptyList()
    }

    /**
     * Returns 0 when no account is selected.
     */
    override fun getSelectedAccountKey(): Long = getSelectedAccount()?.mainAccountKey ?: 0

    /**
     * Assigns the value directly, so this has to run on the main thread, as LiveData.setValue
     * requires.
     */
    override fun selectAccount(account: Account) {
        selectedAccountLiveData.value = account
    }

    /**
     * Prefers the account name and falls back to its number; the result is null when no account is
     * selected or both are null.
     */
    override fun getSourceAccountName(): String? =
        getSelectedAccount()?.accountName ?: getSelectedAccount()?.accountNumber

    // Loads the repayment details together with the accounts that can be used to pay them.
    private fun loadRepaymentDetails(arguments: LoanPaymentArguments, page: Int) =
        Singles.zip(
            getLoanRepaymentDetailsUseCase.payLoan(arguments.loanKey, arguments.ccy),
            getLoanPaymentSourceAccountUseCase.execute(arguments.loanKey),
        )
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(repaymentDetailsLiveData)
            .catchIntoResource(repaymentDetailsLiveData)

    override fun setPagingCallbacksWithArgs(
        onInit: Observable<Int>,
        onRefresh: Observable<Int>,
        args: Any,
    ) {
        // The unchecked cast throws ClassCastException if args is not LoanPaymentArguments.
        val arguments = args as LoanPaymentArguments
        // switchMap drops the previous load whenever init or refresh emits again, so only the
        // newest result reaches the LiveData.
        Observable.merge(
                onInit, onRefresh,
            ).switchMap { loadRepaymentDetails(arguments, it) }
                .subscribeWithCallbacks(repaymentDetailsLiveData)
            .bindDisposable()
    }
}
