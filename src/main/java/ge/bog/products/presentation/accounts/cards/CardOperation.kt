/*
 * Defines the SCA operations for activating a card, carrying the nullable pan2 and last-four
 * values. The fixed-service variant binds ScaService.ACTIVATE_CARD, while the confirmation variant
 * wraps a ConfirmOperation built from a supplied ConfirmationModel and tag. Both forward every
 * ScaOperation member to their wrapped object. The base class is abstract rather than sealed, so a
 * when over it needs an else branch.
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
 * pan2 and cardLast4 are only stored here for callers to read; neither wrapped operation receives
 * them.
 */
abstract class CardOperation(
    val pan2: String?,
    val cardLast4: String?
): ScaOperation {

    companion object {}

    class ActivateCard(pan2: String?, cardLast4: String?) : CardOperation(pan2, cardLast4) {

        /**
         * Tag is "activateCard", starting lowercase, unlike the block and unblock tags.
         */
        private val operation = ScaServiceOperation(
            scaService = ScaService.ACTIVATE_CARD,
            tag = "activateCard"
        )
        override val tag: String? get() = operation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) = operation.addOperationData(outOperationData)

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> =
            operation.wrapMutation(mutation)

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> =
            operation.wrapQuery(query)

        override val scaStatus: DigipassType get() = operation.scaStatus

        override val requiresSca: Boolean get() = operation.requiresSca
    }

    /**
     * Arguments go in the order model, tag, pan2, cardLast4; both string pairs are nullable, so a
     * swapped call still compiles.
     */
    class ActivateCardConfirmation(confirmation: ConfirmationModel, tag: String?, pan2: String?, cardLast4: String?) : CardOperation(pan2, cardLast4) {

        /**
         * confirmation and tag here are the constructor parameters, which shadow the same-named
         * overrides; otherwise this initializer would read the operation field before it is set.
         */
        private val operation = ConfirmOperation(confirmation, tag)

        override val tag: String? get() = operation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) = operation.addOperationData(outOperationData)

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> =
            operation.wrapMutation(mutation)

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> =
            operation.wrapQuery(query)

        override val scaStatus: DigipassType get() = operation.scaStatus

        override val requiresSca: Boolean get() = operation.requiresSca
    }
}
