package templates

import android.app.Application
import android.os.Looper
import app.debts.GetTemplateByIdUseCase
import app.debts.GetTemplateByKeyUseCase
import app.debts.GetTemplateByProductGroupUseCase
import app.debts.SearchPagedUseCase
import app.documents2.ApolloTemplateRepository
import app.payment.TransferType
import app.templates.create.CreateTemplateArgument
import app.templates2.TemplatesRepositoryImpl
import ge.bog.shared.ViewResult
import ge.bog.templates.presentation.create.CreateTemplateViewModel
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import templates.mapper.TemplatesMapper

/**
 * Find a template, save a document as one and delete one: the templates list's paged search and the delete
 * sheet's use case, through the app's repository and Apollo data source against the local stand-in
 * of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplatesListLocalServerTest {

    private val server = LocalBankServer.start()
    private val searchTemplates: SearchPagedUseCase
    private val deleteTemplate: GetTemplateByIdUseCase
    private val repository: TemplatesRepositoryImpl

    init {
        val client = localApolloClient(server)
        repository = TemplatesRepositoryImpl(ApolloTemplateRepository(DirectApolloRxFactory(client)), TemplatesMapper())
        searchTemplates = SearchPagedUseCase(repository)
        deleteTemplate = GetTemplateByIdUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun templatesArePagedSearchedAndDeleted() {
        val firstPage = searchTemplates.searchPaged(0, 15, null).blockingGet()
        assertEquals(listOf("Payroll top-up", "Office rent"), firstPage.take(2).map { it.templateName })
        assertEquals(listOf(TransferType.BETWEEN_MY_ACCOUNTS, TransferType.WITHIN_GEORGIA), firstPage.take(2).map { it.transactionType })
        // A payment template's icon is its address under the stand-in's files route, which the image loader can load.
        assertEquals("${server.baseUrl}files/categories/1011.png", firstPage.single { it.templateName == "Office electricity" }.icon)

        // The next page starts after the templates already shown.
        assertEquals("Office rent", searchTemplates.searchPaged(1, 15, "").blockingGet().first().templateName)

        val found = searchTemplates.searchPaged(0, 15, "rent").blockingGet().single()
        assertEquals(3002L, found.templateId)

        assertTrue(deleteTemplate.getTemplateById(3002L).blockingGet().isSuccess == true)
        assertEquals(firstPage.map { it.templateName } - "Office rent", searchTemplates.searchPaged(0, 15, null).blockingGet().map { it.templateName })
        assertFalse(deleteTemplate.getTemplateById(3002L).blockingGet().isSuccess == true)
    }

    /** The save-as-template sheet saves a transfer document under the typed name; the list then shows it. */
    @Test
    fun documentIsSavedAsATemplateUnderTheTypedName() {
        val viewModel = CreateTemplateViewModel(GetTemplateByKeyUseCase(repository), GetTemplateByProductGroupUseCase(repository))
        viewModel.createTemplate("December rent", isOnlyForMe = false, CreateTemplateArgument.FromDocument(TransferType.WITHIN_GEORGIA, 100001L))
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.createTemplateLiveData.value is ViewResult.Success) return@repeat
            Thread.sleep(25)
        }

        val result = (viewModel.createTemplateLiveData.value as ViewResult.Success).data
        assertTrue(result.isSuccessful)
        val saved = searchTemplates.searchPaged(0, 15, "December").blockingGet().single()
        assertEquals(TransferType.WITHIN_GEORGIA, saved.transactionType)

        // A transfer between own accounts keeps its destination account: the document names it by its key.
        val own = server.state.transferBetweenMyAccounts(localserver.OperationCall("TransferBetweenMyAccounts", mapOf("sourceAccountKey" to 5001L,
            "beneficiaryAccountNumber" to "GE00LB0000000000000102", "currency" to "GEL", "amount" to "150"), server.state))
        val ownKey = ((own["transfersMutation"] as Map<*, *>)["transferBetweenMyAccounts"] as Map<*, *>)["docKey"] as Long
        viewModel.createTemplate("Payroll", isOnlyForMe = false, CreateTemplateArgument.FromDocument(TransferType.BETWEEN_MY_ACCOUNTS, ownKey))
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (server.state.list("templates").any { it["templateName"] == "Payroll" }) return@repeat; Thread.sleep(25) }
        assertEquals("GE00LB0000000000000102", server.state.list("templates").single { it["templateName"] == "Payroll" }["beneficiaryAccountNumber"])
    }
}
