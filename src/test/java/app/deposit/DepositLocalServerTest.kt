package app.deposit

import app.di.EnvironmentUrls
import com.apollographql.apollo.ApolloClient
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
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
