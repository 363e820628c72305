package app.loans

import app.apollo.ApolloRxFactory
import app.di.EnvironmentUrls
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import localserver.LocalBankServer
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Loans through the app's LoansRepositoryImpl (ApolloLoanRepository and LoanResultMapper) against
 * the local stand-in of the GraphQL API: the list is the data file's, and a loan from it opens
 * its details.
 */
class LoansRepositoryLocalServerTest {

    /** Sends each call once, as the app's factory does when no token refresh is needed. */
    private class DirectApolloRxFactory(private val client: ApolloClient) : ApolloRxFactory() {
        override fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
            mutation: Mutation<D, T, V>,
            configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
            tryRefreshToken: Boolean
        ): Single<Response<T>> = Rx2Apollo.from(configure(client.mutate(mutation))).singleOrError()

        override fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
            query: Query<D, T, V>,
            configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
            tryRefreshToken: Boolean
        ): Observable<Response<T>> = Rx2Apollo.from(configure(client.query(query)))
    }

    private val server = LocalBankServer.start()
    private val repository: LoansRepositoryImpl

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val factory = DirectApolloRxFactory(client)
        repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aLoanOfTheListOpensItsDetails() {
        val loans = repository.getLoans().blockingGet()
        assertEquals(listOf(8001L), loans.map { it.loanKey })
        assertEquals("Working capital loan", loans[0].name)
        assertEquals(0, BigDecimal("32450").compareTo(loans[0].outstandingAmount))

        val details = repository.getLoanSchedule(loans[0].loanKey).blockingGet()
        assertEquals(8001L, details.loanId)
        assertEquals("GEL", details.ccy)
        assertEquals("Working capital loan", details.name)
        assertEquals(0, BigDecimal("50000").compareTo(details.loanAmount))
        assertEquals(0, BigDecimal("2310").compareTo(details.nextPaymentAmount))
    }
}
