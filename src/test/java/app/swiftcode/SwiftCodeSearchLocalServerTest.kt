package app.swiftcode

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
import org.junit.Assert.assertNull
import org.junit.Test
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl
import app.transfers2.SearchAccountsUseCase

/**
 * Job 63, the SWIFT code picker of the foreign transfer: the use case its view model pages and
 * searches with, through the app's transfers repository and Apollo data source against the local
 * stand-in of the API.
 */
class SwiftCodeSearchLocalServerTest {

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
    private val filesUrlBase: String
    private val searchSwiftCodes: SearchAccountsUseCase

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        filesUrlBase = environment.filesUrlBase
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val repository = TransfersRepositoryImpl(
            TransfersRemoteDataSourceImpl(DirectApolloRxFactory(client)),
            TransferFormStore(),
            TransferMapper(SignRowMapper(), filesUrlBase)
        )
        searchSwiftCodes = SearchAccountsUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun banksArePagedAndSearched() {
        // The picker's first page, then the next one starting after the rows shown.
        val firstPage = searchSwiftCodes.search(null, 0, 2).blockingGet()
        assertEquals(listOf("COBADEFFXXX", "DEUTDEFFXXX"), firstPage.map { it.swiftCode })
        assertEquals(listOf("BARCGB22XXX"), searchSwiftCodes.search(null, 2, 2).blockingGet().map { it.swiftCode })

        // A search by bank name; the bank's icon address is resolved against the files server.
        val found = searchSwiftCodes.search("commerz", 0, 20).blockingGet().single()
        assertEquals("Commerzbank AG", found.bankName)
        assertEquals("Frankfurt am Main", found.city)
        assertEquals(filesUrlBase + "banks/cobadeff.png", found.icon)
        assertNull(searchSwiftCodes.search("deutsche", 0, 20).blockingGet().single().icon)
    }
}
