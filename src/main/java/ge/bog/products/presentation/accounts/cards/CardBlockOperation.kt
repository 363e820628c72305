/*
 * Defines the SCA operations for blocking and unblocking a card, each carrying the card id. Each
 * branch has two variants: one built around a ScaServiceOperation bound to a fixed ScaService
 * entry and tag, and one built around a ConfirmOperation made from a caller-supplied
 * ConfirmationModel and tag. Every ScaOperation member is forwarded to that wrapped object, so
 * tag, operation data, request wrapping and SCA status all come from it. The nested sealed classes
 * let a when expression tell block from unblock, and the fixed-service variant from the
 * confirmation one, without an else branch.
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

sealed class CardBlockOperation : ScaOperation {

    /**
     * cardId lives on the branch base so both variants expose it; it is not passed into either
     * wrapped operation, so callers must send it themselves.
     */
    sealed class BlockCardOperation(val cardId: Long) : CardBlockOperation() {

        companion object {}

        class BlockCard(cardId: Long) : BlockCardOperation(cardId) {

            /**
             * Fixed to ScaService.BLOCK_CARD and tag "BlockCard"; every override below reads from
             * this one instance.
             */
            private val operation = ScaServiceOperation(
                scaService = ScaService.BLOCK_CARD,
                tag = "BlockCard"
            )

            override val tag: String? get() = operation.tag

            /**
             * The wrapped operation writes its entries into the map the caller passes in.
             */
            override fun addOperationData(outOperationData: HashMap<String, Any>) =
                operation.addOperationData(outOperationData)

            override val confirmation: ConfirmationModel? get() = operation.confirmation

            /**
             * Type parameters are kept unchanged, so the wrapped mutation can replace the original
             * wherever it was used.
             */
            override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> =
                operation.wrapMutation(mutation)

            override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> =
                operation.wrapQuery(query)

            override val scaStatus: DigipassType get() = operation.scaStatus

            override val requiresSca: Boolean get() = operation.requiresSca
        }

        /**
         * Unlike BlockCard, no ScaService is fixed here; the SCA state comes entirely from the
         * supplied ConfirmationModel and tag.
         */
        class BlockCardConfirmation(
            confirmationModel: ConfirmationModel,
            tag: String?,
            cardId: Long
        ) : BlockCardOperation(cardId) {

            /**
             * In this initializer, tag names the constructor parameter, not the overriding
             * property, because parameters shadow members during initialization.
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

    /**
     * Mirrors the block branch; only the ScaService entry and tag string differ.
     */
    sealed class UnblockCardOperation(val cardId: Long) : CardBlockOperation() {

        companion object {}

        class UnblockCard(cardId: Long) : UnblockCardOperation(cardId) {

            /**
             * Fixed to ScaService.UNBLOCK_CARD and tag "UnblockCard".
             */
            private val operation = ScaServiceOperation(
                scaService = ScaService.UNBLOCK_CARD,
                tag = "UnblockCard"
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
         * Same constructor order as BlockCardConfirmation (model, tag, cardId), but typed under
         * the unblock branch so a confirmed unblock stays distinct from a confirmed block.
         */
        class UnblockCardConfirmation(
            confirmationModel: ConfirmationModel,
            tag: String?,
            cardId: Long
        ) : UnblockCardOperation(cardId) {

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
}
