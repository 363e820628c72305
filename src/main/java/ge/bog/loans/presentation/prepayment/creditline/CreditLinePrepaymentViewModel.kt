/*
 * Tracks the credit line prepayment form: the chip mode, the typed amount, and whether interest is
 * included. It derives the total to pay and the payment type that submit hands to the inherited
 * payLoan. canSubmit recomputes whenever the account, the mode, the checkbox or the amount
 * changes. trigger re-emits on every input change so the screen can redraw. setFullPaymentChecked
 * and setAmount use postValue, so their new values apply asynchronously, and a read right after
 * them may still return the old value.
 */
package ge.bog.loans.presentation.prepayment.creditline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.hilt.loans.LoanPaymentArguments
import app.loan7.LoanPaymentType
import app.loans2.SubmitLoanPayment
import app.ui.ext.requireValue
import app.validation2.ChipMode
import ge.bog.loans.presentation.payment.PayLoanViewModel
import java.math.BigDecimal
import loan.repayment.LoanRepaymentState

class CreditLinePrepaymentViewModel @AssistedInject constructor(
    @Assisted private val loanData: LoanPaymentArguments,
    payLoanUseCase: SubmitLoanPayment,
    loanPaymentInfoDelegate: LoanRepaymentState,
) : PayLoanViewModel(loanData, payLoanUseCase, loanPaymentInfoDelegate) {

    /**
     * Starts with PARTIALLY, the amount as null and the checkbox as true.
     */
    private val selectedPrepaymentType = MutableLiveData(ChipMode.PARTIALLY)
    private val _amount: MutableLiveData<BigDecimal?> = MutableLiveData(null)
    private val _isFullPaymentChecked = MutableLiveData(true)

    private val _canSubmit: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            fun refreshValue() {
                // For example, in FULLY mode a total above zero and a chosen account are enough,
                // while PARTIALLY mode with the box unchecked and no amount stays false.
                this@apply.setValue(
                        totalPayment.hasValue()
                                && getSelectedAccountLiveData().value != null
                                && (this@CreditLinePrepaymentViewModel.prepaymentType == ChipMode.FULLY || this@CreditLinePrepaymentViewModel.isFullPaymentChecked || this@CreditLinePrepaymentViewModel.amount != null)
                        )
            }
            addSource(getSelectedAccountLiveData()) { refreshValue() }
            addSource(selectedPrepaymentType) { refreshValue() }
            addSource(_isFullPaymentChecked) { refreshValue() }
            addSource(_amount) { refreshValue() }
        }

    private val _trigger: LiveData<Unit?> =
        MediatorLiveData<Unit?>().apply {
            // Re-emits the current value so observers are notified of any input change
            fun refreshValue() {
                // The value is always null, so each input change just posts null again to wake
                // observers.
                this@apply.postValue(this@apply.value)
            }
            addSource(_isFullPaymentChecked) { refreshValue() }
            addSource(selectedPrepaymentType) { refreshValue() }
            addSource(_amount) { refreshValue() }
        }

    val amount: BigDecimal?
        get() = _amount.value
    val isFullPaymentChecked: Boolean
        get() = _isFullPaymentChecked.value == true
    val amountText: String
        get() = amount?.toString().orEmpty()
    val prepaymentTypeLiveData: LiveData<ChipMode> = selectedPrepaymentType
    val prepaymentType: ChipMode
        get() = prepaymentTypeLiveData.requireValue()
    val totalPayment: BigDecimal
        get() {
            var payment: BigDecimal =
                if (prepaymentType == ChipMode.FULLY) (getRepaymentDetails()?.principalAmount ?: BigDecimal.ZERO) else (amount ?: BigDecimal.ZERO)

            // Example: FULLY, principal 1000, interest 50, commission 5, penalty 0 gives 1055 when
            // checked and 1005 when unchecked, and PARTIALLY with 200 checked gives 255.
            if (isFullPaymentChecked) {
                payment += getRepaymentDetails()?.interestAmount ?: BigDecimal.ZERO
            }
            payment += getRepaymentDetails()?.commissionAmount ?: BigDecimal.ZERO
            payment += getRepaymentDetails()?.penaltyAmount ?: BigDecimal.ZERO
            return payment
        }

    val trigger: LiveData<Unit?>
        get() = _trigger
    val canSubmit: LiveData<Boolean>
        get() = _canSubmit

    fun setPrepaymentType(prepaymentType: ChipMode) {
        selectedPrepaymentType.setValue(prepaymentType)
    }

    fun setFullPaymentChecked(isChecked: Boolean) {
        _isFullPaymentChecked.postValue(isChecked)
    }

    fun setAmount(amount: BigDecimal?) {
        // Compares with the mode as it is now, so an amount typed while in FULLY mode is dropped.
        if (prepaymentType == ChipMode.PARTIALLY) {
            this._amount.postValue(amount)
        }
    }

    fun submit() {
        payLoan(getRepaymentType(), totalPayment)
    }

    private fun getRepaymentType(): LoanPaymentType {
        return when {
            // Unchecked gives PRINCIPAL. Checked in PARTIALLY mode with a null or zero amount
            // gives INTEREST. Any other checked case, such as FULLY mode or PARTIALLY with 200,
            // gives FULL.
            isFullPaymentChecked.not() -> LoanPaymentType.PRINCIPAL
            amount.hasValue().not() && prepaymentType != ChipMode.FULLY -> LoanPaymentType.INTEREST
            else -> LoanPaymentType.FULL
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(loanData: LoanPaymentArguments): CreditLinePrepaymentViewModel
    }
}
