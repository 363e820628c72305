/*
 * Declares one reactive signing call that takes the operation, document kind and rows to sign,
 * plus optional signature inputs, and emits one SigningResult.
 */
package app.sca

import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import io.reactivex.Single
import signing.ScaOperation
import signing.SignRow
import signing.SigningResult

interface ScaSignService {
    fun sign(
        scaOperation: ScaOperation,
        signableObjectType: DocumentKind,
        signRowItems: List<SignRow>,
        signatureType: AuthMethod?,
        signature: String?,
        smsCode: String?,
        warningLevel: FeatureFlag,
        skipOtpValidation: Boolean?
    ): Single<SigningResult>
}
