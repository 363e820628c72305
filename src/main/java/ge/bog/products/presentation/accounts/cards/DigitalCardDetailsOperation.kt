/*
 * Defines the SCA operations for revealing a digital card's details, keyed by card id plus an
 * optional pan2. One variant binds ScaService.DIGITAL_CARD_DETAILS with tag "DigitalCardDetails";
 * the other wraps a ConfirmOperation from a supplied ConfirmationModel and tag. Each forwards
 * every ScaOperation member to its wrapped object, and the sealed base lets callers match both
 * variants exhaustively.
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
 * SCA operation for digital card details
 */
sealed class DigitalCardDetailsOperation(
    val cardId: Long,
    val pan2: String?
) : ScaOperation {

    companion object {}

    class DigitalCardDetails(cardId: Long, pan2: String?) :
        DigitalCardDetailsOperation(cardId, pan2) {

        /**
         * The service and tag are constants; cardId and pan2 stay on the base class and are not
         * given to this operation.
         */
        private val operation = ScaServiceOperation(
            scaService = ScaService.DIGITAL_CARD_DETAILS,
            tag = "DigitalCardDetails"
        )

        /**
         * The one-line overrides below delegate in the same way as in the other card operations.
         */
        override val tag: String? get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) = operation.addOperationData(outOperationData)
        override val confirmation: ConfirmationModel? get() = operation.confirmation
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> = operation.wrapMutation(mutation)
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> = operation.wrapQuery(query)
        override val scaStatus: DigipassType get() = operation.scaStatus
        override val requiresSca: Boolean get() = operation.requiresSca
    }

    /**
     * The tag comes last here, after cardId and pan2, whereas the block confirmations take it
     * second; positional calls must follow each class's own order.
     */
    class DigitalCardDetailsConfirmation(
        confirmationModel: ConfirmationModel,
        cardId: Long,
        pan2: String?,
        tag: String?
    ) : DigitalCardDetailsOperation(cardId, pan2) {

        /**
         * Here tag resolves to the constructor parameter, not the tag property, which reads from
         * operation while it is still unset.
         */
        private val operation = ConfirmOperation(confirmationModel, tag)

        override val tag: String? get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) = operation.addOperationData(outOperationData)
        override val confirmation: ConfirmationModel? get() = operation.confirmation
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> = operation.wrapMutation(mutation)
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> = operation.wrapQuery(query)
        override val scaStatus: DigipassType get() = operation.scaStatus
        override val requiresSca: Boolean get() = operation.requiresSca
    }
}
