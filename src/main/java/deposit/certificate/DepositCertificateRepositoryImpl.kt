package deposit.certificate

import datasource.CertificateDataSource
import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import mapper.DepositCertificateMapper
import r40.w_2
import repository.CertificateRepository

class DepositCertificateRepositoryImpl(
    private val dataSource: CertificateDataSource,
    private val mapper: DepositCertificateMapper,
) : CertificateRepository {

    override fun getDepositCertificates(): w_2<List<DepositCertificate>> {
        // Each mapper is applied through w on the result from the data source.
        return dataSource.fetchDepositCertificates().w(mapper::mapCertificates)
    }

    override fun getDepositCertificateDetails(
        certificateKey: String,
    ): w_2<DepositCertificateDetails> {
        return dataSource.getDepositCertificate(certificateKey).w(mapper::mapDetails)
    }
}
