package app.deposit

import app.apollo.ApolloRxFactory
import app.di.EnvironmentUrls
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
 * Deposits (products) through the app's ApolloDepositRepository against the local stand-in of the
 * GraphQL API, on the local environment's serverUrl with the app's scalar adapters: the list is
 * the data file's, and a rename changes what the next list shows.
 */
class DepositLocalServerTest {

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
    private val repository: ApolloDepositRepository

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val factory = DirectApolloRxFactory(client)
        repository = ApolloDepositRepository(factory, factory)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun depositsComeFromTheDataAndARenameShowsInTheNextList() {
        val before = repository.fetchAllDeposits().blockingGet()
        assertEquals(listOf(7001L, 7002L), before.map { it.agreeKey })
        assertEquals(0, BigDecimal("20000").compareTo(before[0].agreeBalance))
        assertEquals("Savings deposit", before[0].name)

        val renamed = repository.fetchOptionalDeposit(7001L, "Reserve fund").blockingGet()
        assertEquals(7001L, renamed.getOrNull()?.agreeKey)

        val after = repository.fetchAllDeposits().blockingGet()
        assertEquals(listOf("Reserve fund", "Dollar deposit"), after.map { it.name })
    }
}
