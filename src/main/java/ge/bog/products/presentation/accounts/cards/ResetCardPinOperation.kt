/*
 * Defines the SCA operations for resetting a card's PIN, keyed only by card id. ResetCardPin binds
 * ScaService.RESET_CARD_PIN_CODE with tag "ResetCardPinCode", and ResetCardPinConfirmation wraps a
 * ConfirmOperation from a supplied ConfirmationModel and tag. Both delegate every ScaOperation
 * member to the wrapped object.
 */
package ge.bog.products.presentation.accounts.cards

import sca.verification.ScaVerificationDialogFragment.DigipassType
import signing.BaseScaOperation.ConfirmOperation
import signing.BaseScaOperation.ScaServiceOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/**
 * cardId is the only shared field; neither variant passes it to its wrapped operation.
 */
sealed class ResetCardPinOperation(val cardId: Long) : ScaOperation {

    companion object {}

    class ResetCardPin(cardId: Long) : ResetCardPinOperation(cardId) {
        /**
         * The tag string differs from the service name, since it ends in "Code" while the class
         * names do not.
         */
        private val operation = ScaServiceOperation(
            scaService = ScaService.RESET_CARD_PIN_CODE,
            tag = "ResetCardPinCode"
        )

        override val tag: String? get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) =
            operation.addOperationData(outOperationData)

        override val confirmation: ConfirmationModel? get() = operation.confirmation
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> =
            operation.wrapMutation(mutation)

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> =
            operation.wrapQuery(query)

        override val scaStatus: DigipassType get() = operation.scaStatus
        override val requiresSca: Boolean get() = operation.requiresSca
    }

    /**
     * Argument order is model, cardId, tag, which matches the digital details confirmation but not
     * the block confirmations.
     */
    class ResetCardPinConfirmation(
        confirmationModel: ConfirmationModel,
        cardId: Long,
        tag: String?
    ) : ResetCardPinOperation(cardId) {

        /**
         * The tag parameter shadows the overriding property during initialization, so the value
         * passed in is the one stored.
         */
        private val operation = ConfirmOperation(confirmationModel, tag)

        override val tag: String? get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) =
            operation.addOperationData(outOperationData)

        override val confirmation: ConfirmationModel? get() = operation.confirmation
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> =
            operation.wrapMutation(mutation)

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> =
            operation.wrapQuery(query)

        override val scaStatus: DigipassType get() = operation.scaStatus
        override val requiresSca: Boolean get() = operation.requiresSca
    }
}
