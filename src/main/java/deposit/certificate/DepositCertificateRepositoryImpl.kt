/*
 * Implements the certificate repository by fetching raw data from a data source and converting it
 * with a mapper inside each RxJava Single.
 */
package deposit.certificate

import app.certificate.CertificateRepository as CertificateDataSource
import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import mapper.DepositCertificateMapper
import io.reactivex.Single
import repository.CertificateRepository

class DepositCertificateRepositoryImpl(
    private val dataSource: CertificateDataSource,
    private val mapper: DepositCertificateMapper,
) : CertificateRepository {

    override fun getDepositCertificates(): Single<List<DepositCertificate>> {
        // A failed fetch passes its error downstream unchanged; the mapper runs only when the
        // fetch succeeds.
        return dataSource.fetchCards().map(mapper::mapCertificates)
    }

    override fun getDepositCertificateDetails(
        certificateKey: String,
    ): Single<DepositCertificateDetails> {
        return dataSource.fetchCertificate(certificateKey).map(mapper::mapDetails)
    }
}
