package quicklinks

import app.quicklinks.QuickLinkMapper
import home.quicklinks.DefaultQuickLinksRepository
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import quicklinks.usecase.GetActiveQuickLinksUseCase
import usecases.GetQuickLinksUseCase
import usecases.SaveQuickLinksUseCase

/**
 * The dashboard's pinned quick links and the edit sheet's pick, saved and read
 * back through the app's use cases, repository and Apollo operations against the local stand-in
 * of the GraphQL API.
 */
class QuickLinksLocalServerTest {

    private val server = LocalBankServer.start()
    private val getActiveQuickLinks: GetActiveQuickLinksUseCase
    private val getQuickLinks: GetQuickLinksUseCase
    private val saveQuickLinks: SaveQuickLinksUseCase

    init {
        val client = localApolloClient(server)
        val repository = DefaultQuickLinksRepository(QuickLinksRepositoryImpl(DirectApolloRxFactory(client)), QuickLinkMapper("${server.baseUrl}files/"))
        getActiveQuickLinks = GetActiveQuickLinksUseCase(repository)
        getQuickLinks = GetQuickLinksUseCase(repository)
        saveQuickLinks = SaveQuickLinksUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pickedQuickLinksAreSavedAndShownOnTheDashboard() {
        assertEquals(listOf("Between own accounts", "Statements"), getActiveQuickLinks.execute().blockingGet().map { it.quickLinkName })

        val result = saveQuickLinks(listOf("TRANSFER_CONVERSION", "STATEMENTS")).blockingGet()
        assertEquals(true, result.isSuccess)

        val pinned = getActiveQuickLinks.execute().blockingGet()
        assertEquals(listOf("Currency conversion", "Statements"), pinned.map { it.quickLinkName })
        assertEquals("https://www.company.example/app?type=transfer_conversion", pinned.first().deepLink)
        // The edit sheet's catalogue shows the new pick checked, in its order.
        val links = getQuickLinks().blockingGet().flatMap { it.quickLinks }
        assertEquals(listOf("TRANSFER_CONVERSION" to 1, "STATEMENTS" to 2),
            links.filter { it.checked }.sortedBy { it.priority }.map { it.quickLinkDescKey to it.priority })
    }
}
