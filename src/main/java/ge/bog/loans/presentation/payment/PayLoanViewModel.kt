/*
 * Builds a loan repayment request and submits it through the strong customer authentication (SCA)
 * signing flow. payLoan creates the request, and confirm sends the same request again with a
 * signing confirmation. Both push an operation into one BehaviorSubject, and the pipeline set up
 * in init submits each one off the main thread and posts results and errors to payLoanResult. The
 * selected account and total due come from the delegated repayment state.
 */
package ge.bog.loans.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.hilt.loans.LoanPaymentArguments
import app.hilt.loans.LoanPaymentOperation
import signing.ConfirmationModel
import signing.SignOperation
import ge.bog.shared.base.BaseViewModel
import sca2.ScaOperationResult
import jy.observeOnMain
import jy.subscribeOnIo
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import io.reactivex.subjects.BehaviorSubject
import accountpicker.model.Account
import app.model.operation.OperationResult
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPaymentType
import loan.repayment.LoanRepaymentState
import app.loans2.SubmitLoanPayment
import java.math.BigDecimal

open class PayLoanViewModel(
    private val loanPaymentArguments: LoanPaymentArguments,
    private val payLoanUseCase: SubmitLoanPayment,
    loanPaymentInfoDelegate: LoanRepaymentState,
) : BaseViewModel(), LoanRepaymentState by loanPaymentInfoDelegate {

    // Becomes true once the selected account has been emitted
    private val hasAccount: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Both successful SCA results and pipeline errors land here, so observers watch one stream.
     */
    private val payLoanResult = MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()
    /**
     * switchMap drops an earlier in-flight submission when a newer operation arrives, and the
     * retained latest value lets confirm recover the request.
     */
    private val payLoanOperationSubject = BehaviorSubject.create<LoanPaymentOperation>()

    private val loanId = loanPaymentArguments.loanKey.toString()

    /**
     * Null until the first operation is pushed; after confirm it is the confirmed operation, which
     * carries the same request forward for later confirms.
     */
    private val lastPayLoanOperation: LoanPaymentOperation?
        get() = payLoanOperationSubject.getValue()

    fun getPayLoanResult(): LiveData<ScaOperationResult<SignOperation<OperationResult>>> = payLoanResult
    fun getHasAccount(): MediatorLiveData<Boolean> = hasAccount

    init {
        // Setting false before adding the source means observers read false until the delegate
        // emits a selected account.
        hasAccount.value = false
        hasAccount.addSource(getSelectedAccountLiveData()) { markAccountLoaded(hasAccount, it) }
        bindDelegate(loanPaymentInfoDelegate, loanPaymentArguments)

        addDisposable(payLoanOperationSubject.switchMap {
            // requireNotNull fails when the operation has no request, which happens if confirm
            // runs before any payLoan.
            payLoanUseCase.submitLoanPayment(it, requireNotNull(it.loanPaymentRequest))
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .observeScaResult(payLoanResult, scaOperation = it)
                .handleScaErrors(payLoanResult, scaOperation = it)
                .pairWithScaOperation(it)
        }.subscribeScaErrors(payLoanResult))
    }

    private fun markAccountLoaded(liveData: MediatorLiveData<Boolean>, account: Account) {
        liveData.value = true
    }

    fun confirm(confirmationModel: ConfirmationModel, tag: String?) {
        payLoanOperationSubject.onNext(
            LoanPaymentOperation.ConfirmedLoanPaymentOperation(
                confirmationModel = confirmationModel,
                tag = tag,
                loanPaymentRequest = lastPayLoanOperation?.loanPaymentRequest,
            )
        )
    }

    fun payLoan(
        paymentType: LoanPaymentType = LoanPaymentType.FULL,
        amount: BigDecimal? = null
    ) {
        // A null amount falls back to getTotalDue, so payLoan() pays the total due with type FULL,
        // while payLoan(amount = 50) sends 50, still typed FULL.
        val request = LoanPaymentRequest(
            loanPaymentType = paymentType,
            loanKey = loanPaymentArguments.loanKey,
            accountKey = getSelectedAccountKey(),
            ccy = loanPaymentArguments.ccy,
            amount = amount ?: getTotalDue()
        )
        payLoanOperationSubject.onNext(LoanPaymentOperation.PayLoanOperation(request))
    }

    fun getLoanId(): String = loanId

    interface Factory {
        fun create(loanPaymentArguments: LoanPaymentArguments): PayLoanViewModel
    }

}
