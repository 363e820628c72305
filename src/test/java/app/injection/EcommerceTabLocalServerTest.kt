package app.injection

import android.app.Application
import android.os.Looper
import app.ecommerce.model.ECommerceOperationStatusField.OperationStatus
import app.ecommerce.model.OperationListItem
import app.mapper2.ResponseMapper
import app.query.GetPagedTransactionsUseCase
import app.remote.apollo.ApolloRemoteDataSource
import ge.bog.shared.RequestResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import merchantrepository.MerchantsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The merchant dashboard's e-commerce tab: EcommerceViewModel loads the first page of
 * the merchant's e-commerce payments for the default two-year filter through
 * GetPagedTransactionsUseCase, MerchantsRepositoryImpl and ApolloRemoteDataSource from the local
 * stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcommerceTabLocalServerTest {

    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun firstPageOfECommercePaymentsIsShown() {
        val repository = MerchantsRepositoryImpl(ApolloRemoteDataSource(DirectApolloRxFactory(localApolloClient(server))), ResponseMapper())
        val viewModel = EcommerceViewModel(true, GetPagedTransactionsUseCase(repository))
        viewModel.state.observeForever { }
        // The answer comes back on the main looper (observeOnMain), so it is run until it arrives.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val page = (viewModel.state.value as RequestResult.Success).data
        val payments = page.data.transactions.map { it as OperationListItem.Ecommerce }
        // Newest first.
        assertEquals(listOf(7702L, 7704L, 7701L, 7703L), payments.map { it.paymentId })
        assertEquals("ORD-1002", payments[0].orderId)
        assertEquals(OperationStatus.REVERSED, payments[0].status?.status)
        // Four payments are fewer than the page size of 25, so no further page is expected.
        assertEquals(false, page.hasMore)
    }
}
