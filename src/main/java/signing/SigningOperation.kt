/*
 * Defines three signing operations that carry a SigningInput and implement the ScaOperation
 * members by delegating to a BaseScaOperation instance created once per object.
 * ConfirmationOperation forwards every member to a ConfirmOperation built from its confirmation
 * model and tag. DocumentSigningOperation forwards every member to a TaggedOperation tagged
 * "signingDocument". SignatureOperation forwards to a ScaServiceOperation for SIGN_DOCUMENT with
 * the same tag, but computes its operation data and scaStatus from its Signature.
 */
package signing

import app.banking.input.AuthMethod
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import sca.verification.ScaVerificationDialogFragment.DigipassType

/**
 * Each subclass exposes the same signingInput through this base and must supply every ScaOperation
 * member itself.
 */
abstract class SigningOperation(val signingInput: SigningInput) : ScaOperation {

    class ConfirmationOperation(
        signingInput: SigningInput,
        confirmationModel: ConfirmationModel,
        tag: String?
    ) : SigningOperation(signingInput) {
        /**
         * Created once, so the tag, confirmation, wrapped requests and SCA flags all come from the
         * same delegate.
         */
        private val confirmationOperation = BaseScaOperation.ConfirmOperation(confirmationModel, tag)

        override val tag: String?
            get() = confirmationOperation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            confirmationOperation.addOperationData(outOperationData)
        }

        /**
         * Declared non-null here, while the other two subclasses expose a nullable confirmation.
         */
        override val confirmation: ConfirmationModel
            get() = confirmationOperation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(
            mutation: Mutation<D, T, V>
        ): Mutation<D, T, V> {
            return confirmationOperation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(
            query: Query<D, T, V>
        ): Query<D, T, V> {
            return confirmationOperation.wrapQuery(query)
        }

        override val scaStatus: DigipassType get() {
            return confirmationOperation.scaStatus
        }

        override val requiresSca: Boolean get() {
            return confirmationOperation.requiresSca
        }
    }

    class DocumentSigningOperation(signingInput: SigningInput) : SigningOperation(signingInput) {
        /**
         * Uses the same "signingDocument" tag as SignatureOperation's delegate, but no ScaService.
         */
        private val operation = BaseScaOperation.TaggedOperation("signingDocument")

        override val tag: String?
            get() = operation.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override val confirmation: ConfirmationModel?
            get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(
            mutation: Mutation<D, T, V>
        ): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(
            query: Query<D, T, V>
        ): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override val scaStatus: DigipassType get() {
            return operation.scaStatus
        }

        override val requiresSca: Boolean get() {
            return operation.requiresSca
        }
    }


    class SignatureOperation(
        signingInput: SigningInput,
        private val signature: Signature
    ) : SigningOperation(signingInput) {
        /**
         * The delegate supplies the tag, confirmation, request wrapping and requiresSca; operation
         * data and scaStatus are built below from the signature instead.
         */
        private val document =
            BaseScaOperation.ScaServiceOperation(ScaService.SIGN_DOCUMENT, "signingDocument")

        override val tag: String?
            get() = document.tag

        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            // Both keys are written in every case. Only a DIGIPASS signature contributes its own
            // values, and a missing attribute is written as 0; for example, attribute1 = 123456
            // with attribute2 = null writes 123456 and 0.
            if (signature.signatureType == AuthMethod.DIGIPASS) {
                val signatureAttribute1 = signature.attributes.attribute1
                val signatureAttribute2 = signature.attributes.attribute2
                val attribute1: Int = signatureAttribute1 ?: 0
                val attribute2: Int = signatureAttribute2 ?: 0
                outOperationData["$.attribute1"] = attribute1
                outOperationData["$.attribute2"] = attribute2
            } else {
                // Any other signature type still writes both keys, with zeros.
                outOperationData["$.attribute1"] = 0
                outOperationData["$.attribute2"] = 0
            }
        }

        override val scaStatus: DigipassType get() {
            if (signature.signatureType == AuthMethod.DIGIPASS) {
                val signatureAttribute1 = signature.attributes.attribute1
                val signatureAttribute2 = signature.attributes.attribute2
                // Strong requires both attributes. If either is null, this falls through to
                // IdleDigipassType, even though addOperationData would still send the present
                // value alongside a 0.
                if (signatureAttribute1 != null && signatureAttribute2 != null) {
                    return DigipassType.Strong(
                        signatureAttribute1.toString(),
                        signatureAttribute2.toString()
                    )
                }
            }
            return DigipassType.IdleDigipassType
        }

        override val confirmation: ConfirmationModel?
            get() = document.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(
            mutation: Mutation<D, T, V>
        ): Mutation<D, T, V> {
            return document.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(
            query: Query<D, T, V>
        ): Query<D, T, V> {
            return document.wrapQuery(query)
        }

        override val requiresSca: Boolean get() {
            return document.requiresSca
        }
    }

    companion object
}
