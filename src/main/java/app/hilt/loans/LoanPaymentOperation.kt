/*
 * Models loan repayment as a sealed family of SCA operations, each holding an optional
 * LoanPaymentRequest. The base class only forwards each ScaOperation member to the interface
 * default. The subclasses get their ScaOperation behaviour through Kotlin interface delegation.
 * ConfirmedLoanPaymentOperation delegates to a confirmation operation built from a
 * ConfirmationModel and tag. PayLoanOperation delegates to a service operation for PAY_LOAN named
 * PayLoan.
 */
package app.hilt.loans

import app.loan7.LoanPaymentRequest
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService
import sca.verification.ScaVerificationDialogFragment

/**
 * loanPaymentRequest may be null and is exposed read-only to whoever handles the operation.
 */
sealed class LoanPaymentOperation(val loanPaymentRequest: LoanPaymentRequest?) : ScaOperation {

    override fun addOperationData(outOperationData: HashMap<String, Any>) {
        return super.addOperationData(outOperationData)
    }

    override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> {
        return super.wrapMutation(mutation)
    }

    override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
        return super.wrapQuery(query)
    }

    override val scaStatus: ScaVerificationDialogFragment.DigipassType
        get() = super.scaStatus

    override val requiresSca: Boolean
        get() = super.requiresSca

    /**
     * Describes basic setup for payment confirmation by SCA
     */
    class ConfirmedLoanPaymentOperation(confirmationModel: ConfirmationModel, tag: String?, loanPaymentRequest: LoanPaymentRequest?) :
            LoanPaymentOperation(loanPaymentRequest), ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)

    /**
     * Describes payment operation SCA
     */
    class PayLoanOperation(loanPaymentRequest: LoanPaymentRequest?) : LoanPaymentOperation(loanPaymentRequest),
            ScaOperation by BaseScaOperation.ScaServiceOperation(ScaService.PAY_LOAN, "PayLoan")

    /**
     * An empty companion object, which allows extension functions to be declared on
     * LoanPaymentOperation.Companion.
     */
    companion object
}
