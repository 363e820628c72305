package treasury

import app.apollo.ApolloRxFactory
import app.di.EnvironmentUrls
import app.transfer.form.TransferFormStore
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
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl
import treasuryusecase.GetTreasuryCodeListUseCase

/**
 * Job 64, the treasury code picker: the use case its view model pages and searches with, through
 * the app's transfers repository and Apollo data source against the local stand-in of the API.
 */
class TreasuryCodeSearchLocalServerTest {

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
    private val searchCodes: GetTreasuryCodeListUseCase

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val repository = TransfersRepositoryImpl(
            TransfersRemoteDataSourceImpl(DirectApolloRxFactory(client)),
            TransferFormStore(),
            TransferMapper(SignRowMapper(), environment.filesUrlBase)
        )
        searchCodes = GetTreasuryCodeListUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun codesArePagedAndSearched() {
        // The picker's first load (no search text) and the next page after the rows shown.
        val firstPage = searchCodes.search(null, 0, 3).blockingGet()
        assertEquals(listOf("101001000", "101002000", "101003000"), firstPage.map { it.code })
        val nextPage = searchCodes.search(null, firstPage.size, 3).blockingGet()
        assertEquals(listOf("101004000", "101005000"), nextPage.map { it.code })

        // A search matches the description as well as the code.
        val found = searchCodes.search("property", 0, 20).blockingGet()
        assertEquals(
            listOf("Property tax of enterprises", "Property tax of individuals"),
            found.map { it.description }
        )
        assertEquals(emptyList<TreasuryCode>(), searchCodes.search("customs", 0, 20).blockingGet())
    }
}
