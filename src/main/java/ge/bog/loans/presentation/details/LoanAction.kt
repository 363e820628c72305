/*
 * Models the actions offered on a loan's details screen as a sealed set. Each subtype fixes its
 * own icon and label resources, while the enabled flag is supplied per instance.
 */
package ge.bog.loans.presentation.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ge.bog.loans.R

sealed class LoanAction(
    @DrawableRes
    val buttonIconResId: Int,
    @StringRes
    val buttonTextResId: Int
) {
    abstract val isEnabled: Boolean

    data class LoanPayment(override val isEnabled: Boolean) :
        LoanAction(
            R.drawable.ic_loan_payment,
            R.string.loan_payment
        )

    /**
     * Alone among the subtypes, carries isCurrentPayment alongside the enabled flag.
     */
    data class LoanPaymentInAdvance(override val isEnabled: Boolean, val isCurrentPayment: Boolean) :
        LoanAction(
            R.drawable.ic_loan_payment_in_advance,
            R.string.loan_payment_in_advance
        )

    data class LoanCreditLine(override val isEnabled: Boolean) :
        LoanAction(
            R.drawable.ic_loan_credit_line,
            R.string.loan_credit_line
        )
}
