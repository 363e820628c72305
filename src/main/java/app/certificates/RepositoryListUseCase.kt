package app.certificates

import deposit2.DepositCertificate
import reactive.ReactiveSource
import repository.CertificateRepository

class RepositoryListUseCase(private val repository: CertificateRepository) {

    /**
     * Passes straight through to the repository, which sets emission and error behaviour.
     */
    fun fetchAll(): ReactiveSource<List<DepositCertificate>> {
        return repository.fetchAll()
    }

}
