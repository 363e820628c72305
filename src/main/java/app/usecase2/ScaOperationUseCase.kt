/*
 * Creates a card application from the caller's contact, segment and account details and wraps the
 * creation in an SCA signing step. The request Single comes from the application creation API, and
 * the transformer then applies the given ScaOperation to it.
 */
package app.usecase2

import app.loan3.ApplicationCreateOperationResult
import app.loan3.ApplicationChannel
import app.ordercard.api.ApplicationCreationApi
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation
import io.reactivex.Single

class ScaOperationUseCase(
    private val repository: ApplicationCreationApi,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    fun createScaOperation(
        scaOperation: ScaOperation,
        firstName: String?,
        lastName: String?,
        phone: String?,
        segmentName: String?,
        segmentValue: String?,
        mcc: String?,
        emailAddress: String?,
        accountKey: Long?,
        accountNumber: String?
    ): Single<SignOperation<ApplicationCreateOperationResult>> {
        // The arguments are positional: emailAddress, accountKey and accountNumber come before the
        // segment values, unlike the parameter order above. The channel is fixed to MOBILE_POS,
        // and the trailing false and 1 are literals sent on every call.
        return scaOperationTransformerUseCase.applyScaOperation(
            source = repository.createApplication(
                scaOperation,
                firstName,
                lastName,
                phone,
                emailAddress,
                accountKey,
                accountNumber,
                ApplicationChannel.MOBILE_POS.typeName,
                segmentName,
                segmentValue,
                mcc,
                false,
                1
            ),
            scaOperation = scaOperation
        )
    }

}
