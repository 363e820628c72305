/*
 * Declares two single-value Rx reads: the deposit certificate list, and one certificate's details
 * looked up by key.
 */
package app.certificate

import app.statement.DepositCertificateDetailsQuery
import app.statement.DepositCertificatesQuery
import io.reactivex.Single

interface CertificateRepository {

    fun fetchCards(): Single<List<DepositCertificatesQuery.DepositCertificate>>

    fun fetchCertificate(certificateKey: String): Single<DepositCertificateDetailsQuery.DepositCertificateDetail>
}
