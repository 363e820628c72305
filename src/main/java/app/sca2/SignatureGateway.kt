/*
 * Declares the one call that submits a signature for documents of one kind. It takes the
 * ScaOperation plus optional rows, method, signature, SMS code and OTP-skip flag, and emits the
 * result once.
 */
package app.sca2

import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.banking.input.SignRowItem
import signing.ScaOperation
import app.statement.SignObjectsMutation
import io.reactivex.Single

interface SignatureGateway {

    fun submitSignature(
        scaOperation: ScaOperation,
        objectType: DocumentKind,
        signRowItems: List<SignRowItem>?,
        signatureType: AuthMethod?,
        signature: String?,
        smsCode: String?,
        warningLevel: FeatureFlag,
        skipOtpValidation: Boolean?,
    ): Single<SignObjectsMutation.SignObjects>
}
