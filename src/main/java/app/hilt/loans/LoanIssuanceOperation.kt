/*
 * Models loan issuance as a sealed family of SCA operations, each carrying an optional
 * LoanIssuance. The base class forwards each ScaOperation member to the interface's own default.
 * Its two subclasses get their ScaOperation behaviour by delegation. One delegates to a
 * confirmation operation built from a ConfirmationModel and tag. The other delegates to a service
 * operation bound to PROCESS_LOAN_ISSUANCE under the name processLoanIssuance.
 */
package app.hilt.loans

import app.loan7.LoanIssuance
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService
import sca.verification.ScaVerificationDialogFragment

/**
 * loanIssuance may be null and is exposed as a read-only property for whoever handles the
 * operation.
 */
sealed class LoanIssuanceOperation(val loanIssuance: LoanIssuance?) : ScaOperation {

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
     * Describes basic setup for loan issuance confirmation by SCA
     */
    class ConfirmedLoanIssuanceOperation(confirmationModel: ConfirmationModel, tag:String?, loanIssuance: LoanIssuance?) : LoanIssuanceOperation(loanIssuance), ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)
    /**
     * Describes loan issuance operation SCA
     */
    class ProcessLoanIssuanceOperation(loanIssuance: LoanIssuance?) : LoanIssuanceOperation(loanIssuance) ,
            ScaOperation by BaseScaOperation.ScaServiceOperation(ScaService.PROCESS_LOAN_ISSUANCE,"processLoanIssuance")

    /**
     * An empty companion object, which allows extension functions to be declared on
     * LoanIssuanceOperation.Companion.
     */
    companion object
}
