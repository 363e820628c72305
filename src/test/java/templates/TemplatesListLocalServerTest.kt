package templates

import app.debts.GetTemplateByIdUseCase
import app.debts.SearchPagedUseCase
import app.documents2.ApolloTemplateRepository
import app.payment.TransferType
import app.templates2.TemplatesRepositoryImpl
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import templates.mapper.TemplatesMapper

/**
 * Jobs 74 and 76, find a template and delete one: the templates list's paged search and the delete
 * sheet's use case, through the app's repository and Apollo data source against the local stand-in
 * of the GraphQL API.
 */
class TemplatesListLocalServerTest {

    private val server = LocalBankServer.start()
    private val searchTemplates: SearchPagedUseCase
    private val deleteTemplate: GetTemplateByIdUseCase

    init {
        val client = localApolloClient(server)
        val repository = TemplatesRepositoryImpl(ApolloTemplateRepository(DirectApolloRxFactory(client)), TemplatesMapper())
        searchTemplates = SearchPagedUseCase(repository)
        deleteTemplate = GetTemplateByIdUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun templatesArePagedSearchedAndDeleted() {
        val firstPage = searchTemplates.searchPaged(0, 15, null).blockingGet()
        assertEquals(listOf("Payroll top-up", "Office rent"), firstPage.map { it.templateName })
        assertEquals(listOf(TransferType.BETWEEN_MY_ACCOUNTS, TransferType.WITHIN_GEORGIA), firstPage.map { it.transactionType })

        // The next page starts after the templates already shown.
        assertEquals(listOf("Office rent"), searchTemplates.searchPaged(1, 15, "").blockingGet().map { it.templateName })

        val found = searchTemplates.searchPaged(0, 15, "rent").blockingGet().single()
        assertEquals(3002L, found.templateId)

        assertTrue(deleteTemplate.getTemplateById(3002L).blockingGet().isSuccess == true)
        assertEquals(listOf("Payroll top-up"), searchTemplates.searchPaged(0, 15, null).blockingGet().map { it.templateName })
        assertFalse(deleteTemplate.getTemplateById(3002L).blockingGet().isSuccess == true)
    }
}
