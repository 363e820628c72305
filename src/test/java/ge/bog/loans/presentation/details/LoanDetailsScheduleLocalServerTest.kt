/*
 * Two tests wire the loan details host view model and its payments tab view model to a
 * LocalBankServer through the real repository. Each test edits the server's schedule first, then
 * selects the loan and polls the tab's LiveData. The io and main-thread Rx schedulers are swapped
 * for trampoline in each test and reset afterwards. awaitChange waits for a result other than the
 * one already seen, which lets the second test tell the next page apart from the first.
 */
package ge.bog.loans.presentation.details

import analytics.AnalyticsHelper
import analytics.AnalyticsType
import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanPaymentSubject
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.GetLoanInfo
import app.loans2.LoanByKeyUseCase
import app.loans2.LoanDetailsItemsMapper
import app.loans2.LoanHistoryUseCase
import app.widgets.PageAccumulator
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paymentitems.ItemStream

/**
 * The loan details screen's schedule tab: selecting a loan on the host view model
 * (LoanDetailsViewModel) hands its key to the tab's LoanDetailsPaymentsViewModel, which loads the
 * schedule totals and the scheduled payments (getLoanScheduleTotals, getLoanPaymentSchedule)
 * through LoansRepositoryImpl from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanDetailsScheduleLocalServerTest {

    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Trampoline runs each scheduled Rx task on the calling thread. Resetting in tearDown
        // keeps the swap from reaching other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theSelectedLoansScheduleFillsThePaymentsTab() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl + "files/"))
        val host = LoanDetailsViewModel(
            LoanDetailsInfo(8001L, listOf(8001L)), LoanByKeyUseCase(repository), LoanPaymentSubject(),
            LoanDetailsItemsMapper(), NoAnalytics()
        )
        val payments = LoanDetailsPaymentsViewModel(LoanHistoryUseCase(repository), GetLoanInfo(repository), PageAccumulator())
        // The tab must share the host's state before selectLoan, because the selected loan's key
        // reaches the tab only through that state.
        payments.setSharedState(host.getSharedState())

        // The first instalment has been paid: the totals are those of the two instalments left.
        (server.state.loan(8001L)["schedule"] as MutableList<*>).removeAt(0)
        // Index 0 of LoanDetailsInfo's key list, here 8001.
        host.selectLoan(0)
        val deadline = System.currentTimeMillis() + 10_000
        while (payments.paymentsLiveData.value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val rows = (payments.paymentsLiveData.value as RequestResult.Success).data
        // The first row is the totals header, and the payment rows follow it.
        val totals = rows.first() as ItemStream.Totals
        assertEquals("GEL", totals.ccy)
        // 4620 is the total over the two instalments left after the first was removed from the
        // server's schedule.
        assertEquals(0, BigDecimal("4620").compareTo(totals.totals.scheduleTotalAmt))
        // ISO-8859-1 maps each byte to one char, so the fetched file's first four bytes can be
        // matched against the PDF signature.
        assertTrue(java.net.URL(totals.totals.exportUrl).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
        // Only the first payment row is marked as the first item.
        assertEquals(listOf(true, false), rows.drop(1).map { (it as ItemStream.Payment).isFirstItem })
        assertEquals(0, BigDecimal("2310").compareTo((rows[1] as ItemStream.Payment).item.amountPaid))
    }

    @Test
    fun aNextPageThatComesBackEmptyKeepsTheRowsLoaded() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl + "files/"))
        val host = LoanDetailsViewModel(
            LoanDetailsInfo(8001L, listOf(8001L)), LoanByKeyUseCase(repository), LoanPaymentSubject(),
            LoanDetailsItemsMapper(), NoAnalytics()
        )
        val payments = LoanDetailsPaymentsViewModel(LoanHistoryUseCase(repository), GetLoanInfo(repository), PageAccumulator())
        payments.setSharedState(host.getSharedState())

        // A schedule of exactly one full page (20 rows): the page after it is empty.
        @Suppress("UNCHECKED_CAST")
        val schedule = server.state.loan(8001L)["schedule"] as MutableList<Any?>
        // Repeats the first entry until the schedule has 20 rows. A schedule already that long is
        // left as it is.
        while (schedule.size < 20) schedule.add(schedule.first())
        host.selectLoan(0)
        val firstPage = awaitChange(payments, null)
        // The 21 rows are the totals header plus 20 payments.
        assertEquals(21, (firstPage as RequestResult.Success<List<ItemStream>>).data.size)
        // The payments tab asks for the next page (PaymentsFragment's load-more) once the list is scrolled to its end.
        payments.requestRefresh()

        // Passing firstPage makes the wait skip that same result object and stop only on the one
        // the next-page request produces.
        val rows = (awaitChange(payments, firstPage) as RequestResult.Success<List<ItemStream>>).data
        // Still 21, because the empty page adds nothing and the loaded rows, header included,
        // stay.
        assertEquals(21, rows.size)
        assertEquals("GEL", (rows.first() as ItemStream.Totals).ccy)
        assertEquals(false, payments.hasMorePages)
    }

    /**
     * Keeps polling while the value is null, is Loading, or is the very object given as previous
     * (identity, not equality). After 10 s it returns whatever is there, so the caller's cast or
     * assertion fails.
     */
    private fun awaitChange(payments: LoanDetailsPaymentsViewModel, previous: Any?): RequestResult<List<ItemStream>>? {
        val deadline = System.currentTimeMillis() + 10_000
        while ((payments.paymentsLiveData.value.let { it == null || it === previous || it is RequestResult.Loading }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return payments.paymentsLiveData.value
    }

    /** The screen's analytics are not what this test looks at. */
    private class NoAnalytics : AnalyticsHelper {
        /**
         * Every override ignores its arguments and does nothing.
         */
        override fun logError(throwable: Throwable) = Unit

        override fun logUiEvent(analyticsType: AnalyticsType, event: String, action: String?, label: String?, actionValue: String?, count: Int?) = Unit

        override fun setOrgClientKey(orgClientKey: BigDecimal?) = Unit

        override fun setClientKey(clientKey: Long?) = Unit
    }
}
