package app.hilt.loans

import app.loan7.EvvaVia
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService

/**
 * Base class for all loan pre-contract operations.
 * Subclasses delegate to the underlying BaseScaOperation instances.
 */
abstract class LoanEvvaViaOperation(
    val loanEvvaViaRequest: EvvaVia.LoanEvvaVia
) : ScaOperation {

    /**
     * Process loan operation - initiates SCA for processing a loan.
     */
    class ProcessLoan(loanEvvaViaRequest: EvvaVia.LoanEvvaVia)
        : LoanEvvaViaOperation(loanEvvaViaRequest),
            ScaOperation by BaseScaOperation.ScaServiceOperation(
                ScaService.PROCESS_LOAN,
                "processLoanOperation"
            )

    /**
     * Confirm loan operation - confirms the loan processing with SCA.
     */
    class ConfirmLoan(
        loanEvvaViaRequest: EvvaVia.LoanEvvaVia,
        confirmationModel: ConfirmationModel,
        tag: String?
    ) : LoanEvvaViaOperation(loanEvvaViaRequest),
            ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)

    /**
     * Empty companion object, kept so extensions can be declared on the companion.
     */
    companion object
}
