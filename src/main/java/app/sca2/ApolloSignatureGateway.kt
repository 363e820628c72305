package app.sca2

import app.apollo.ApolloRxFactory
import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.banking.input.SignRowItem
import signing.ScaOperation
import app.statement.SignObjectsMutation
import mapping.TextMappers
import r40.w_2
import y2.l_2
import y2.r_2

/**
 * Builds the sign mutation from the caller's values and sends it through the Apollo factory.
 */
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
    ): w_2<SignObjectsMutation.SignObjects> {
        val mutation = SignObjectsMutation(
            objectType = objectType,
            objectsId = l_2.c.c(signRowItems),
            signType = l_2.c.c(signatureType),
            signBody = l_2.c.c(signature),
            authPassword = l_2.c.c(smsCode),
            dialogVisible = warningLevel,
            additionalDataObject = l_2.c.c(
                scaOperation.confirmation
                    ?.let(TextMappers::toConfirmationInput)
            ),
            skipPasswordValidation = l_2.c.c(skipOtpValidation)
        )

        // Wrapped by the operation before sending, as in the document gateway.
        return apolloRxFactory.createMutate(
            mutation = scaOperation.wrapMutation(mutation)
        ).w {
            extractSignatureResult(it)
        }
    }

    private fun extractSignatureResult(
        response: r_2<SignObjectsMutation.Data>
    ): SignObjectsMutation.SignObjects {
        // A response without data or without signObjects fails with IllegalArgumentException.
        return requireNotNull(
            response.b()
                ?.signableObjectsMutation
                ?.signObjects
        )
    }
}
