/*
 * Drives a POS filter screen against a local bank server, with one repository over the local
 * Apollo client feeding both the option sheets and the final paged payments query, so the picked
 * options and the answered page come from the same server data. The local sheet helper builds a
 * FilterOptionsViewModel for one filter kind and polls its LiveData until a Success arrives. The
 * screen view model then takes the picked items and the typed amount, builds a model filter, and
 * that filter asks for one page of POS transactions. The sheets must load before the setters run,
 * because the picks come from their results.
 */
package ge.bog.merchants.presentation.filter

import android.app.Application
import android.os.Looper
import app.daterange.DateRangePreset
import app.ecommerce.model.FilterOptionsItem
import app.ecommerce.model.LastTransactionsFactory
import app.mapper2.ResponseMapper
import app.query.GetEcommercePaymentMethodsUseCase
import app.query.GetEcommerceStatusesUseCase
import app.query.GetPagedPaymentsUseCase
import app.query.GetPaymentOptionsUseCase
import app.query.GetPosPaymentMethodsUseCase
import app.query.GetPosStatusesUseCase
import app.remote.apollo.ApolloRemoteDataSource
import filter.options.FilterOptionsViewModel
import ge.bog.shared.ViewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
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
 * Filter merchant operations: for a POS filter, the status and payment-method sheets of
 * the filter screen list the options the bank answers (FilterOptionsViewModel →
 * GetPaymentOptionsUseCase → MerchantsRepositoryImpl → ApolloRemoteDataSource); the options
 * picked there and the amount typed on the screen (OperationsFilterViewModel) make the filter the
 * operations list is asked with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantOperationsFilterLocalServerTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() runs on the calling thread, so repository calls finish
        // inside the polling loop and blockingGet does not wait on a pool thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        // Restores the default schedulers so the trampoline override does not leak into later
        // tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun optionsFromTheBankArePickedIntoThePosFilter() {
        val repository = MerchantsRepositoryImpl(ApolloRemoteDataSource(DirectApolloRxFactory(localApolloClient(server))), ResponseMapper())
        val options = GetPaymentOptionsUseCase(GetEcommercePaymentMethodsUseCase(repository), GetEcommerceStatusesUseCase(repository),
            GetPosPaymentMethodsUseCase(repository), GetPosStatusesUseCase(repository))
        val screen = OperationsFilterViewModel(OperationsFilter.PosOperationsFilter(dateRange = DateRangePreset.LAST_TWO_YEAR))
        // Each call makes a fresh sheet, so the statuses and methods are loaded independently over
        // the same repository.
        fun sheet(filterKind: app.ecommerce.model.ECommerceChartKind): List<FilterOptionsItem> {
            val sheet = FilterOptionsViewModel(filterKind, options)
            // The empty observer keeps the options LiveData active for the rest of the test.
            sheet.options.observeForever { }
            // The loop idles the main looper every 10 ms for up to 20 s; if no Success arrives,
            // the cast on the return line throws instead of returning an empty list.
            val deadline = System.currentTimeMillis() + 20_000
            while (sheet.options.value !is ViewResult.Success && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return (sheet.options.value as ViewResult.Success).data
        }

        // The sheet kind is read from the screen's current filter; requireNotNull fails at once if
        // the screen has not published one.
        val statuses = sheet(requireNotNull(screen.currentFilter.value).status)
        assertEquals(listOf("Approved", "Performed", "Reversed", "Failed"), statuses.map { it.description })
        val methods = sheet(requireNotNull(screen.currentFilter.value).paymentMethod)
        assertEquals(listOf("Purchase", "Refund", "OPay purchase"), methods.map { it.description })

        screen.setStatuses(statuses.filter { it.description == "Performed" })
        screen.setPaymentMethods(methods.take(1))
        screen.setAmountFrom("40")
        // buildFilter turns the screen state into an OperationsFilter, and toModel yields the key
        // lists and amount checked below.
        val filter = screen.buildFilter().toModel()

        assertEquals(listOf("3"), filter.statusKeys)
        assertEquals(listOf("PURCHASE"), filter.paymentMethodKeys)
        // compareTo is used because BigDecimal.equals also compares scale, so 40 and 40.00 would
        // not be equal.
        assertEquals(0, BigDecimal("40").compareTo(filter.amountFrom))

        // The operations list asked with that filter holds only the performed purchases from 40 up.
        val page = GetPagedPaymentsUseCase(repository).getPagedPayments(LastTransactionsFactory.createLastPosTransactions(25, filter)).blockingGet()
        assertEquals(listOf(9101L), page.transactions.map { it.id })
    }
}
