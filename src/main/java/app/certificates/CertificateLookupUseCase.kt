package app.certificates

import deposit2.DepositCertificateDetails
import reactive.ReactiveSource
import repository.CertificateRepository

class CertificateLookupUseCase(private val repository: CertificateRepository) {

    /**
     * The key is forwarded unchanged; the repository decides what happens for an unknown or empty
     * key.
     */
    fun fetchByCertificateKey(certificateKey: String): ReactiveSource<DepositCertificateDetails> {
        return repository.fetchByCertificateKey(certificateKey)
    }

}
