/*
 * Loan actions for the SCA signing flow, each carrying its loan key. The sign action delegates to
 * the LOAN_SIGN service operation under "loanSign", and the confirmation action delegates to a
 * confirm operation built from the model and an optional tag.
 */
package app.hilt.loans

import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService

sealed class LoanOperation(
        val loanKey: Long
) : ScaOperation {
    class LoanSignOperation(loanKey: Long) : LoanOperation(loanKey), ScaOperation by BaseScaOperation.ScaServiceOperation(
            ScaService.LOAN_SIGN,
            "loanSign"
    )

    class LoanConfirmationOperation(loanKey: Long, confirmationModel: ConfirmationModel, tag: String?) :
            LoanOperation(loanKey), ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)

    companion object
}
