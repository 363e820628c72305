/*
 * Runs the certificate GraphQL queries through ApolloRxFactory and maps each response to its
 * payload. A null at any step of the data path makes the mapper throw, so the returned Single
 * fails with IllegalArgumentException instead of emitting.
 */
package app.certificate

import app.apollo.ApolloRxFactory
import app.statement.DepositCertificateDetailsQuery
import app.statement.DepositCertificatesQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class CertificateRepositoryImpl(private val apolloRxFactory: ApolloRxFactory) :
    CertificateRepository {

    private fun extractCards(response: Response<DepositCertificatesQuery.Data>): List<DepositCertificatesQuery.DepositCertificate> {
        return response.data
            ?.certificatesView
            ?.depositCertificates
            ?.filterNotNull()
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractCertificate(response: Response<DepositCertificateDetailsQuery.Data>): DepositCertificateDetailsQuery.DepositCertificateDetail {
        return response.data
            ?.certificatesView
            ?.depositCertificateDetail
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun fetchCards(): Single<List<DepositCertificatesQuery.DepositCertificate>> {
        return apolloRxFactory.createSingleQuery(DepositCertificatesQuery()).map(::extractCards)
    }

    /**
     * The key is passed unchanged as the query argument.
     */
    override fun fetchCertificate(certificateKey: String): Single<DepositCertificateDetailsQuery.DepositCertificateDetail> {
        return apolloRxFactory.createSingleQuery(DepositCertificateDetailsQuery(certificateKey))
            .map(::extractCertificate)
    }
}
