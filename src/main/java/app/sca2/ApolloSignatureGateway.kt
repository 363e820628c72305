/*
 * Implements SignatureGateway by sending one SignObjectsMutation through ApolloRxFactory and
 * returning its signObjects field as a Single. The caller's values are copied into the mutation.
 * The ScaOperation supplies an optional confirmation and also wraps the finished mutation. The
 * extractor fails the Single when the response lacks the field.
 */
package app.sca2

import app.apollo.ApolloRxFactory
import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.banking.input.SignRowItem
import signing.ScaOperation
import app.statement.SignObjectsMutation
import mapping.toScaConfirmationModel
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApolloSignatureGateway(
    private val apolloRxFactory: ApolloRxFactory,
) : SignatureGateway {

    override fun submitSignature(
        scaOperation: ScaOperation,
        objectType: DocumentKind,
        signRowItems: List<SignRowItem>?,
        signatureType: AuthMethod?,
        signature: String?,
        smsCode: String?,
        warningLevel: FeatureFlag,
        skipOtpValidation: Boolean?,
    ): Single<SignObjectsMutation.SignObjects> {
        // Nullable arguments are wrapped with Input.optional, and a null confirmation skips
        // toScaConfirmationModel; objectType and warningLevel are required and passed directly.
        val mutation = SignObjectsMutation(
            signableObjectType = objectType,
            signRowItems = Input.optional(signRowItems),
            signatureType = Input.optional(signatureType),
            signature = Input.optional(signature),
            smsCode = Input.optional(smsCode),
            warningLevel = warningLevel,
            scaConfirmation = Input.optional(
                scaOperation.confirmation
                    ?.toScaConfirmationModel()
            ),
            skipOtpValidation = Input.optional(skipOtpValidation)
        )

        // Wrapping happens only after the mutation is fully built, so the confirmation is already
        // inside it.
        return apolloRxFactory.createMutate(
            mutation = scaOperation.wrapMutation(mutation)
        ).map {
            extractSignatureResult(it)
        }
    }

    private fun extractSignatureResult(
        response: Response<SignObjectsMutation.Data>
    ): SignObjectsMutation.SignObjects {
        return requireNotNull(
            response.data
                ?.signableObjectsMutation
                ?.signObjects
        )
    }
}
