/*
 * Tests CurrencyListFragmentViewModel, built from GetFavoriteCurrencies and GetCurrencies over one
 * fake CurrencyService. The fake answers searchDeposits from one of two Observables chosen by its
 * favorites flag. Trampoline schedulers make the Rx chains run inline, and idling the main looper
 * delivers the LiveData results. The tests check the order of the merged list, which date becomes
 * the update time, and that a failure in the favourites source shows as an error.
 */
package ge.bog.currency.presentation

import android.app.Application
import android.os.Looper
import currency.api.CurrencyService
import currency.usecase.GetCurrencies
import currency.usecase.GetFavoriteCurrencies
import currency3.CalculationResponse
import currency3.Currency
import currency3.CurrencyHistory
import currency3.CurrencyRate
import ge.bog.shared.RequestResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.Date

/**
 * Exchange rates over a fake CurrencyService: favourites come first and the update time
 * is the first rate's; a failed load is shown as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyListFragmentViewModelTest {

    /**
     * Every method but searchDeposits fails with "unused", so a test breaks if the view model
     * calls any of them.
     */
    private class FakeCurrencyService(
        private val favorites: Observable<List<CurrencyRate>>,
        private val others: Observable<List<CurrencyRate>>
    ) : CurrencyService {
        override fun getCurrencies(): Single<List<Currency>> = Single.error(IllegalStateException("unused"))
        override fun getRateHistory(currency: String, startDate: Date, endDate: Date): Observable<List<CurrencyHistory>> =
            Observable.error(IllegalStateException("unused"))
        override fun convert(from: String, to: String, amount: BigDecimal, reverse: Boolean, rate: BigDecimal?): Single<CalculationResponse> =
            Single.error(IllegalStateException("unused"))
        /**
         * Offset, limit, filter and date are ignored. Only the favorites flag picks which list is
         * returned.
         */
        override fun searchDeposits(favorites: Boolean, offset: Int, limit: Int, filter: String?, searchDate: Date?) =
            if (favorites) this.favorites else others
    }

    /**
     * Builds a rate with the code in its first two fields, fixed amounts and the given date. Only
     * the currency and the date are checked.
     */
    private fun rate(code: String, date: Date) = CurrencyRate(
        code, code, BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE,
        "green", "#00FF00", true, 1, date
    )

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun viewModel(service: CurrencyService) =
        CurrencyListFragmentViewModel(GetFavoriteCurrencies(service), GetCurrencies(service))

    @Test
    fun favouritesComeFirstAndSetTheUpdateTime() {
        // The two rates carry different dates, 1000 and 2000 ms. The expected update time of 1000
        // shows it comes from the favourite, which is also the first rate.
        val favouriteDate = Date(1_000L)
        val service = FakeCurrencyService(
            Observable.just(listOf(rate("USD", favouriteDate))),
            Observable.just(listOf(rate("EUR", Date(2_000L))))
        )
        val viewModel = viewModel(service)
        // Gives getLastUpdated an active observer before the looper is idled. getRates is read
        // later without one.
        viewModel.getLastUpdated().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if the result is not a Success, which fails the test.
        val rates = viewModel.getRates().value as RequestResult.Success
        assertEquals(listOf("USD", "EUR"), rates.data.map { it.currency })
        assertEquals(favouriteDate, viewModel.getLastUpdated().value)
    }

    @Test
    fun failedLoadIsShownAsAnError() {
        // Only the favourites source fails, while the others succeed with an empty list, so that
        // single failure is enough for the expected Error.
        val service = FakeCurrencyService(
            Observable.error(IllegalStateException("offline")),
            Observable.just(emptyList())
        )
        val viewModel = viewModel(service)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.getRates().value is RequestResult.Error)
    }
}
