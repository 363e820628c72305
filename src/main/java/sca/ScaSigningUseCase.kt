/*
 * Signs an operation through ScaSignService. It then copies the server's warning level and
 * skipOtpValidation flag into the SigningInput held by the result. Finally it routes the result
 * through ScaOperationTransformerUseCase, so a required SCA step surfaces as
 * SignOperation.ScaOperation.
 */
package sca

import app.banking.input.FeatureFlag
import app.sca.ScaSignService
import io.reactivex.SingleTransformer
import io.reactivex.Single
import signing.ScaOperation
import signing.SignOperation
import signing.SigningInput
import signing.SigningResult

class ScaSigningUseCase(
    private val scaSigningRepository: ScaSignService,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    private fun signingTransformer(
        signingInput: SigningInput
    ): SingleTransformer<SigningResult, SigningResult> =
        SingleTransformer { upstream ->
            upstream.map { signingResult ->
                signingResult
                    .copy(
                        signingInput = signingInput
                            .copy(
                                warningLevel = signingResult.warningLevel
                                    ?: FeatureFlag.UNKNOWN__,
                                skipOtpValidation = signingResult.skipOtpValidation
                            )
                    )
            }
        }

    fun execute(scaOperation: ScaOperation,
                signingInput: SigningInput): Single<SignOperation<SigningResult>> =
        scaSigningRepository
            .sign(
                scaOperation,
                signingInput.signableObjectType,
                signingInput.signRowItems,
                signingInput.signatureType,
                signingInput.signature,
                signingInput.smsCode,
                signingInput.warningLevel,
                signingInput.skipOtpValidation
            )
            .compose(signingTransformer(signingInput))
            .let { scaOperationTransformerUseCase.applyScaOperation(it, scaOperation) }
}
