package treasury

import app.di.EnvironmentUrls
import app.transfer.form.TransferFormStore
import com.apollographql.apollo.ApolloClient
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import localserver.DirectApolloRxFactory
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
 * The treasury code picker: the use case its view model pages and searches with, through
 * the app's transfers repository and Apollo data source against the local stand-in of the API.
 */
class TreasuryCodeSearchLocalServerTest {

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
