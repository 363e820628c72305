package app.operation

import android.app.Application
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
import app.operations.Request
import app.usecase.GetNextStatementPageUseCase
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import statement.mapping.StatementMapper

/**
 * Job 77, the Statements tab's operations: the latest operations page by page (the use case over
 * the app's StatementService, OperationRepositoryImpl, and its Apollo repository) against the
 * local stand-in of the GraphQL API; the second page continues from the first one's cursor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementOperationsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun latestOperationsArePagedNewestFirst() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = localApolloClient(server)
        val storage = StorageModule()
        val preferences = ProvidePreferences.providePreferences(storage, context)
        val headers = ProvideRequestHeaderFactory.provideRequestHeaderFactory(
            NetworkModule(),
            LocaleManager(ProvideAuthStore.provideAuthStore(storage, preferences)),
            ProvideDeviceInfo.provideDeviceInfo(DeviceInfoModule(), context),
        )
        val operations = GetNextStatementPageUseCase(
            OperationRepositoryImpl(
                ApolloStatementRepository(DirectApolloRxFactory(client), headers),
                StaticExportOptions(),
                StatementMapper(server.baseUrl),
            )
        )

        val first = operations.execute(Request.LastTransactions(take = 2)).blockingGet()
        assertEquals(listOf(99003L, 99002L), first.transactions.map { it.docKey })
        val fuel = first.transactions[1]
        assertEquals(true, fuel.isOut)
        assertEquals(0, BigDecimal("86.4").compareTo(fuel.amount))
        assertEquals("Fuel", fuel.entryComment)
        assertEquals(true, first.nextPage.isMoreDataAvailable)

        val second = operations.execute(first.nextPage).blockingGet()
        assertEquals(listOf(99001L), second.transactions.map { it.docKey })
        assertEquals(false, second.nextPage.isMoreDataAvailable)
    }
}
