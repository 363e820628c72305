/*
 * Returns the repository's deposit-certificate list as a Single, passing the call straight through
 * without filtering or mapping.
 */
package app.certificates

import deposit2.DepositCertificate
import io.reactivex.Single
import repository.CertificateRepository

class RepositoryListUseCase(private val repository: CertificateRepository) {

    fun fetchAll(): Single<List<DepositCertificate>> {
        return repository.getDepositCertificates()
    }

}
