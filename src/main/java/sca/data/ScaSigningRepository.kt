/*
 * Signs a batch of rows for an SCA operation. It converts the rows to DTOs, sends them with the
 * signing parameters to the signature gateway, and maps the reply into a SigningResult.
 */
package sca.data

import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.sca.ScaSignService
import app.sca2.SignatureGateway
import io.reactivex.Single
import sca.mapper.SignResultMapper
import sca.mapper.SignRowMapper
import signing.ScaOperation
import signing.SignRow
import signing.SigningResult

class ScaSigningRepository constructor(
    private val scaSigningRemoteDataSource: SignatureGateway,
    private val scaSigningMapper: SignResultMapper,
    private val signingRowsMapper: SignRowMapper
) : ScaSignService {

    override fun sign(
        scaOperation: ScaOperation,
        signableObjectType: DocumentKind,
        signRowItems: List<SignRow>,
        signatureType: AuthMethod?,
        signature: String?,
        smsCode: String?,
        warningLevel: FeatureFlag,
        skipOtpValidation: Boolean?
    ): Single<SigningResult> {
        // Runs when sign is called rather than on subscription, so a mapper exception is thrown
        // directly instead of arriving as a Single error.
        val body = signingRowsMapper.toSignRowDtos(signRowItems)
        // Nullable arguments are passed through unchanged.
        return scaSigningRemoteDataSource.submitSignature(
            scaOperation,
            signableObjectType,
            body,
            signatureType,
            signature,
            smsCode,
            warningLevel,
            skipOtpValidation
        ).map { result -> scaSigningMapper.toSignResult(result) }
    }
}
