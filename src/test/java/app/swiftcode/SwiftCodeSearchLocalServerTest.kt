package app.swiftcode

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
import org.junit.Assert.assertNull
import org.junit.Test
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl
import app.transfers2.SearchAccountsUseCase

/**
 * The SWIFT code picker of the foreign transfer: the use case its view model pages and
 * searches with, through the app's transfers repository and Apollo data source against the local
 * stand-in of the API.
 */
class SwiftCodeSearchLocalServerTest {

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
