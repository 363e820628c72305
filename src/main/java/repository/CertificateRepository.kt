package repository

import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import io.reactivex.Single

/**
 * Deposit certificates as domain models: the list of the client's certificates and the details
 * of one certificate by its key.
 */
interface CertificateRepository {
    fun getDepositCertificates(): Single<List<DepositCertificate>>
    fun getDepositCertificateDetails(certificateKey: String): Single<DepositCertificateDetails>
}
