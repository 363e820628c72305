/*
 * Models wallet operations that need strong customer authentication. Each operation carries an
 * optional wallet id, hardware id and card data alongside its SCA behaviour. Both concrete kinds
 * forward every ScaOperation member to a wrapped signing operation. One wraps a confirmation built
 * from a ConfirmationModel and tag, and the other is fixed to the push provisioning service. The
 * wallet fields are stored but untouched by any of these SCA calls.
 */
package app.wallet.provisioning

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import provisioning.CardData
import sca.verification.ScaVerificationDialogFragment.DigipassType
import signing.BaseScaOperation.ConfirmOperation
import signing.BaseScaOperation.ScaServiceOperation
import signing.ConfirmationModel
import signing.ScaService
import signing.ScaOperation

/**
 * All three fields are nullable and only stored here; none of the ScaOperation members below reads
 * them.
 */
internal abstract class WalletOperation(
    val walletId: String?,
    val hardwareId: String?,
    val cardData: CardData?,
) : ScaOperation {

    // Delegates all SCA handling to a confirmation operation built from the given model.
    class ConfirmationOperation(
        confirmationModel: ConfirmationModel,
        tag: String?,
        walletId: String?,
        hardwareId: String?,
        cardData: CardData?,
    ) : WalletOperation(walletId, hardwareId, cardData) {

        /**
         * Created once per instance, so every forwarded call reaches the same ConfirmOperation and
         * sees its state.
         */
        private val operation = ConfirmOperation(confirmationModel, tag)

        /**
         * Custom getters read from the wrapped operation on each access rather than copying its
         * values at construction.
         */
        override val tag: String? get() = operation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            // The wrapped operation writes its entries into the caller's map; the wallet layer
            // adds nothing of its own.
            operation.addOperationData(outOperationData)
        }

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> {
            // Query and mutation wrapping pass straight through, returning whatever the wrapped
            // operation builds.
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override val scaStatus: DigipassType get() = operation.scaStatus

        override val requiresSca: Boolean get() = operation.requiresSca
    }

    // Delegates all SCA handling to the push provisioning service operation.
    class PushProvisioningOperation(
        walletId: String?,
        hardwareId: String?,
        cardData: CardData?,
    ) : WalletOperation(walletId, hardwareId, cardData) {

        /**
         * Fixed to the push provisioning service and the GetPushProvisioning name; unlike
         * ConfirmationOperation, it involves no confirmation model or caller tag.
         */
        private val operation = ScaServiceOperation(
            ScaService.PUSH_PROVISIONING_OBJECTS,
            "GetPushProvisioning",
        )

        /**
         * tag, confirmation, scaStatus and requiresSca all come from the service operation on
         * every access.
         */
        override val tag: String? get() = operation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override val scaStatus: DigipassType get() = operation.scaStatus

        override val requiresSca: Boolean get() = operation.requiresSca
    }

    companion object
}
