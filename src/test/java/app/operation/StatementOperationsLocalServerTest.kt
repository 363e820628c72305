/*
 * Builds OperationRepositoryImpl from the same parts the app uses: ApolloStatementRepository with
 * the network module's request headers, StaticExportOptions and StatementMapper. The statement use
 * cases drive it against a local server started per test instance. The paging test feeds each
 * page's nextPage back as the next request. The filter tests check which document keys a filter
 * leaves, and what FilterViewModel loads once the main looper has delivered its results.
 */
package app.operation

import account.AccountKey
import android.app.Application
import android.os.Looper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.LocaleManager
import app.di6.DeviceInfoModule
import app.di6.NetworkModule
import app.di6.ProvideAuthStore
import app.di6.ProvideDeviceInfo
import app.di6.ProvidePreferences
import app.di6.ProvideRequestHeaderFactory
import app.di6.StorageModule
import app.documents.ApolloStatementRepository
import app.documents.StaticExportOptions
import app.operations.OperationsFilter
import app.operations.Request
import app.usecase.GetNextStatementPageUseCase
import app.usecase.GetStatementListUseCase
import app.usecase.GetStatementTypesUseCase
import app.usecase.GetStatementsUseCase
import ge.bog.shared.ViewResult
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import ge.bog.statement.presentation.filter.FilterMultiSelectActionSheetType
import ge.bog.statement.presentation.filter.FilterViewModel
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import statement.mapping.StatementMapper

/**
 * The Statements tab's operations: the latest operations page by page (the use case over
 * the app's StatementService, OperationRepositoryImpl, and its Apollo repository) against the
 * local stand-in of the GraphQL API; the second page continues from the first one's cursor. Also
 * the filter screen's choices, through the same service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementOperationsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /** The app's statement service over its Apollo repository, with the request headers the network module builds. */
    private fun statementService(): OperationRepositoryImpl {
        // Each call builds a new service, whose header factory comes from the same providers the
        // app's dependency graph uses.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = localApolloClient(server)
        val storage = StorageModule()
        val preferences = ProvidePreferences.providePreferences(storage, context)
        val headers = ProvideRequestHeaderFactory.provideRequestHeaderFactory(
            NetworkModule(),
            LocaleManager(ProvideAuthStore.provideAuthStore(storage, preferences)),
            ProvideDeviceInfo.provideDeviceInfo(DeviceInfoModule(), context),
        )
        return OperationRepositoryImpl(
            ApolloStatementRepository(DirectApolloRxFactory(client), headers),
            StaticExportOptions(),
            StatementMapper(server.baseUrl),
        )
    }

    @Test
    fun latestOperationsArePagedNewestFirst() {
        val operations = GetNextStatementPageUseCase(statementService())

        // take = 2 asks for two operations per page, newest first.
        val first = operations.execute(Request.LastTransactions(take = 2)).blockingGet()
        assertEquals(listOf(99003L, 99002L), first.transactions.map { it.docKey })
        // The second operation of the first page, 99002, is the outgoing fuel payment of 86.4.
        val fuel = first.transactions[1]
        assertEquals(true, fuel.isOut)
        assertEquals(0, BigDecimal("86.4").compareTo(fuel.amount))
        assertEquals("Fuel", fuel.entryComment)
        assertEquals(true, first.nextPage.isMoreDataAvailable)

        // nextPage carries the cursor of the page before it, so passing it back continues the list
        // instead of starting it over.
        val second = operations.execute(first.nextPage).blockingGet()
        assertEquals(listOf(99004L, 99001L), second.transactions.map { it.docKey })
        val third = operations.execute(second.nextPage).blockingGet()
        assertEquals(listOf(99005L, 99006L), third.transactions.map { it.docKey })
        // Six operations in pages of two, so the third page is the last.
        assertEquals(false, third.nextPage.isMoreDataAvailable)
    }

    /** No account picked (an empty list) means every account; the amount range, the status and the counterparty's tax number narrow the list. */
    @Test
    fun theFilterNarrowsTheOperations() {
        val operations = GetNextStatementPageUseCase(statementService())
        // take = 10 covers all six operations, so each result is the whole filtered list.
        fun docKeys(filter: OperationsFilter) = operations.execute(Request.LastTransactions(take = 10, filter = filter)).blockingGet().transactions.map { it.docKey }

        val amounts = OperationsFilter(accountKeys = emptyList(), amountFrom = BigDecimal("500"), amountTo = BigDecimal("2000"))
        // Only 99003, 99004 and 99005 fall within the 500 to 2000 range.
        assertEquals(listOf(99003L, 99004L, 99005L), docKeys(amounts))
        // Adding a status narrows the same range to the one rejected operation, 99005.
        assertEquals(listOf(99005L), docKeys(amounts.copy(docStatus = "REJECTED")))
        assertEquals(listOf(99001L, 99006L), docKeys(OperationsFilter(accountKeys = emptyList(), senderBenefInn = "404111222")))
    }

    /**
     * Filter operations: the filter screen offers the company's accounts, the bank's
     * operation types and statuses; the accounts picked in the sheet become the filter's accounts.
     */
    @Test
    fun filterOffersTheBanksChoicesAndKeepsThePickedAccounts() {
        val service = statementService()
        val viewModel = FilterViewModel(
            FilterDetailsArguments(null, null, null, null, null, null, null, null, null),
            GetStatementsUseCase(service), GetStatementTypesUseCase(service), GetStatementListUseCase(service)
        )
        // Waits for the statuses, the accounts and the types to load. return@repeat only ends the
        // current pass, so once all three have arrived the remaining passes idle the looper
        // without sleeping. The wait is bounded by 400 sleeps of 25 ms, about ten seconds.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getOperationStatuses() != null && viewModel.getAccountsForFilterLiveData().value is ViewResult.Success &&
                viewModel.getTypesForFilterLiveData().value is ViewResult.Success) return@repeat
            Thread.sleep(25)
        }

        val accounts = (viewModel.getAccountsForFilterLiveData().value as ViewResult.Success).data
        assertEquals(listOf(5001L, 5002L, 5003L, 5004L, 5005L), accounts.map { it.accountKey })
        assertEquals(listOf("TRANSFERS", "PAYMENTS", "CARDS"), (viewModel.getTypesForFilterLiveData().value as ViewResult.Success).data.map { it.value })
        // Of the offered statuses, only ALL is marked default.
        assertEquals(listOf("ALL"), viewModel.getOperationStatuses()?.filter { it.isDefault }?.map { it.value })

        // Picking account 5003 in the accounts sheet must replace the filter's accounts with just
        // that one.
        viewModel.updateSelectedItems(FilterMultiSelectActionSheetType.ACCOUNTS_FOR_OPERATIONS, setOf(AccountKey.Accounts(5003L, "USD")))
        assertEquals(listOf(5003L), viewModel.getAccountsLiveData().value?.map { it.accountKey })
    }
}
