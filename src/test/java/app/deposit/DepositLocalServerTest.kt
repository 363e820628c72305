package app.deposit

import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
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
        val client = localApolloClient(server)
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
