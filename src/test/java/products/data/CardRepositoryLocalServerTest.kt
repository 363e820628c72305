package products.data

import app.mapper.ResponseMapper
import app.mapper4.BackgroundMapper
import card.api.ApolloCardDataSource
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Cards through the app's card repository (ProductRepositoryImpl over ApolloCardDataSource) against
 * the local stand-in of the GraphQL API: an account's cards are the data file's, and a rename
 * shows in the next list.
 */
class CardRepositoryLocalServerTest {

    private val server = LocalBankServer.start()
    private val repository: ProductRepositoryImpl

    init {
        val client = localApolloClient(server)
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
