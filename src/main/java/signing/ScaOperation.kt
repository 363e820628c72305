/*
 * Describes how an operation that may need strong customer authentication is treated. Every member
 * except confirmation and tag has a default, so implementers override only what differs.
 */
package signing

import sca.verification.ScaVerificationDialogFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

interface ScaOperation {
    /**
     * Confirm previously initiated sca operation
     */
    val confirmation: ConfirmationModel?
    val requiresSca: Boolean
        get() = true
    /**
     * Defaults to the idle digipass state.
     */
    val scaStatus: ScaVerificationDialogFragment.DigipassType
        get() = ScaVerificationDialogFragment.DigipassType.IdleDigipassType
    val tag: String?
    fun addOperationData(outOperationData: HashMap<String, Any>) {}

    /**
     * By default this returns the mutation unchanged. BaseScaOperation.ScaServiceOperation
     * overrides it to attach its service.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(
        mutation: Mutation<D, T, V>,
    ): Mutation<D, T, V> {
        return mutation
    }

    fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
        return query
    }
}
