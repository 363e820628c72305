package app.certificate

import app.statement.DepositCertificateDetailsQuery
import app.statement.DepositCertificatesQuery
import r40.w_2

/**
 * Read access to deposit certificates; each call returns a fresh query stream.
 */
interface CertificateRepository {

    fun fetchCards(): w_2<List<DepositCertificatesQuery.DepositCertificate>>

    fun fetchCertificate(certificateKey: String): w_2<DepositCertificateDetailsQuery.DepositCertificateDetail>
}
