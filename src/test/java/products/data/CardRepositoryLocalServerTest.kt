package products.data

import app.apollo.ApolloRxFactory
import app.di.EnvironmentUrls
import app.mapper.ResponseMapper
import app.mapper4.BackgroundMapper
import card.api.ApolloCardDataSource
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
import localserver.LocalBankServer
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Cards through the app's card repository (ProductRepositoryImpl over ApolloCardDataSource) against
 * the local stand-in of the GraphQL API: an account's cards are the data file's, and a rename
 * shows in the next list.
 */
class CardRepositoryLocalServerTest {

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
    private val repository: ProductRepositoryImpl

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val filesUrlBase = server.baseUrl
        repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(client)),
            ResponseMapper(filesUrlBase, BackgroundMapper(filesUrlBase))
        )
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun accountCardsComeFromTheDataAndARenameShowsInTheNextList() {
        val before = repository.getCardOperations(5001L).blockingGet()
        assertEquals(listOf(9001L), before.map { it.cardId })
        assertEquals("1201", before[0].lastFour)
        assertEquals("NINO DEMO", before[0].nameOnCard)
        assertEquals("Business Visa", before[0].cardName)

        assertEquals("Travel card", repository.renameCard(9001L, "Travel card").blockingGet())

        val after = repository.getCardOperations(5001L).blockingGet()
        assertEquals(listOf("Travel card"), after.map { it.cardName })
    }
}
