/*
 * Passes a certificate key to the repository and returns its Single of certificate details
 * unchanged, adding no caching or transformation.
 */
package app.certificates

import deposit2.DepositCertificateDetails
import io.reactivex.Single
import repository.CertificateRepository

class CertificateLookupUseCase(private val repository: CertificateRepository) {

    fun fetchByCertificateKey(certificateKey: String): Single<DepositCertificateDetails> {
        return repository.getDepositCertificateDetails(certificateKey)
    }

}
