/*
 * Runs two view models under Robolectric against a local server, with the Rx IO and Android main
 * schedulers replaced by trampoline, and polls the main looper until their LiveData holds a
 * result. The history test waits for the first three-month series and then, after a range pick,
 * for a newer Success object. The calculator test waits for the converted text. Scheduler handlers
 * are global, so tearDown resets them along with stopping the server.
 */
package currency

import android.app.Application
import android.os.Looper
import app.currency.history.CurrencyHistoryViewModel
import app.currency.history.HistoryRange
import app.mapping.AmountMapper
import currency.usecase.ConvertCurrencyUseCase
import currency.usecase.GetCurrencyHistory
import currency.usecase.GetCurrencyList
import currency2.CurrencyRepositoryImpl
import currency3.CurrencyRate
import exchange.ApolloExchangeApi
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.Date

/**
 * The rate-history chart's view model loads a currency's official rate history through
 * the app's use case, repository and Apollo query from the local stand-in server; three months
 * first, then a wider range on a chip pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateHistoryLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        // Without the reset, the trampoline handlers set in each test would carry over into later
        // test classes in the same JVM.
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Apollo answers on its own thread and the view model posts the result to the main looper. */
    private fun awaitHistory(
        viewModel: CurrencyHistoryViewModel,
        previous: ViewResult<*>? = null
    ): ViewResult.Success<List<currency3.CurrencyHistory>> {
        // At most 200 tries 25 ms apart, about 5 s plus idle time, before failing with the last
        // value seen.
        repeat(200) {
            // Runs tasks posted to the main looper, so values that reach the LiveData by posting
            // become visible.
            shadowOf(Looper.getMainLooper()).idle()
            val value = viewModel.getRatesHistory().value
            // The identity check matters after a range pick: the old three-month Success stays the
            // value until the new one arrives, and returning on any Success would hand back that
            // stale result.
            if (value is ViewResult.Success && value !== previous) return value
            Thread.sleep(25)
        }
        throw AssertionError("No history: ${viewModel.getRatesHistory().value}")
    }

    @Test
    fun historyIsLoadedForThreeMonthsThenForTheChosenRange() {
        // Work scheduled on Schedulers.io() or the Android main scheduler then runs at once on
        // whichever thread emits it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val client = localApolloClient(server)
        val repository = CurrencyRepositoryImpl(ApolloExchangeApi(DirectApolloRxFactory(client)), AmountMapper())
        val usd = CurrencyRate(
            "USD", "US Dollar", BigDecimal("2.7"), BigDecimal("0.0045"), BigDecimal("2.67"), BigDecimal("2.68"),
            BigDecimal("2.73"), BigDecimal("2.72"), "green", "#2E7D32", false, 1, Date()
        )
        val viewModel = CurrencyHistoryViewModel(usd, GetCurrencyHistory(repository), NavigationRouterImpl(emptyMap()))
        // An empty observer keeps the LiveData active for the whole test, even though no lifecycle
        // owner exists.
        viewModel.getRatesHistory().observeForever { }

        val threeMonths = awaitHistory(viewModel)
        // Rates are compared as doubles, so 2.690 still matches 2.69; the list order is the order
        // the server returns.
        assertEquals(listOf(2.69, 2.71, 2.68, 2.70), threeMonths.data.map { it.rate.toDouble() })

        viewModel.selectHistoryRange(HistoryRange.ONE_YEAR)

        // Passing the three-month result makes the wait skip it and return only the newer one.
        val oneYear = awaitHistory(viewModel, previous = threeMonths)
        assertEquals(5, oneYear.data.size)
    }

    /**
     * The currency calculator: the first two currencies of the list (lari first) are paired, and the
     * typed amount is converted at their cross rate from the local server.
     */
    @Test
    fun calculatorConvertsTheTypedAmountBetweenTheFirstTwoCurrencies() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val client = localApolloClient(server)
        val repository = CurrencyRepositoryImpl(ApolloExchangeApi(DirectApolloRxFactory(client)), AmountMapper())
        val viewModel = CurrencyCalculatorFragmentViewModel(
            GetCurrencyList(repository), ConvertCurrencyUseCase(repository), NavigationRouterImpl(emptyMap())
        )
        // The amount is set first; the converted text appears only once the list has loaded and a
        // pair is chosen.
        viewModel.setAmount(BigDecimal("100"))
        var converted: String? = null
        viewModel.secondAmountTextLiveData.observeForever { converted = it }
        // return@repeat only ends the current pass, so all 200 passes still idle the looper, but
        // they stop sleeping once a text has arrived.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (converted != null) return@repeat
            Thread.sleep(25)
        }

        assertNotNull("No conversion", converted)
        assertEquals(listOf("GEL", "USD"), listOf(viewModel.fromCurrencyLiveData.value?.currencyName, viewModel.toCurrencyLiveData.value?.currencyName))
        // 100 at 0.370370 gives 37.037, which is shown to two places as 37.04.
        assertEquals("37.04", converted)
        assertEquals("1₾ = 0.370370$", viewModel.calculationResultLiveData.value)
    }
}
