/*
 * Tests the products view model under Robolectric, with Rx io and main schedulers replaced by
 * trampoline so each load runs inline. The card repository and navigation router are JDK dynamic
 * proxies built by `fake`. The repository answers only `getCardOffer`, returning a `Single` chosen
 * by the product type, and the router fails on any call. Each test builds the view model, idles
 * the main looper and reads `getProductsState()`.
 */
package ge.bog.products.presentation.products

import account.model.ProductSummary
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.loan7.LoanOffer
import card.service.CardRepository
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.LoanOffersSource
import navigation.events.NavigationRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.GetProductsByTypeUseCase
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Products overview (home tab): the view model loads every product group through the card
 * repository, drops empty groups, keeps the others when one group fails and fails only when all
 * of them fail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsViewModelTest {

    /**
     * Its live data never gets a value, so no loan offers ever reach the view model.
     */
    private class NoLoanOffers : DisposableOwner.DisposableBase(), LoanOffersSource {
        override fun getLoanOffers(): LiveData<ViewResult<List<LoanOffer>>> = MutableLiveData()
    }

    /**
     * Builds a `Proxy` for interface `T` that passes each call's method name and arguments to
     * `answer` and returns its result. Object's `toString`, `equals` and `hashCode` go through
     * `answer` too, so the repository's name check rejects them as well.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * The `summaries` lambda decides, per product type, whether that group succeeds, is empty or
     * fails.
     */
    private fun viewModel(summaries: (ProductSummary.ProductType) -> Single<ProductSummary>): ProductsViewModel {
        val repository = fake<CardRepository> { name, args ->
            check(name == "getCardOffer") { "unexpected call $name" }
            // The first argument of `getCardOffer` is taken as the product type. Any other
            // argument shape throws here.
            summaries(args!![0] as ProductSummary.ProductType)
        }
        // Any navigation during loading fails the test.
        val router = fake<NavigationRouter> { name, _ -> error("unexpected call $name") }
        return ProductsViewModel(GetProductsByTypeUseCase(repository), NoLoanOffers(), router)
    }

    @Before
    fun setUp() {
        // With trampoline, work that would go to the io or main thread runs at once on the test
        // thread. The state is therefore already set when the test reads it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so other test classes are unaffected.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun showsNonEmptyGroupsInTypeOrderEvenWhenOneGroupFails() {
        // LOANS fails and DEPOSIT_CERTIFICATE comes back with zero amount and zero count. Only
        // ACCOUNTS and AGREEMENTS are expected to remain, in that order.
        val viewModel = viewModel { type ->
            when (type) {
                ProductSummary.ProductType.LOANS -> Single.error(IllegalStateException("loans down"))
                ProductSummary.ProductType.DEPOSIT_CERTIFICATE -> Single.just(ProductSummary(type, BigDecimal.ZERO, 0))
                else -> Single.just(ProductSummary(type, BigDecimal.TEN, 2))
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.getProductsState().value as RequestResult.Success
        assertEquals(
            listOf(ProductSummary.ProductType.ACCOUNTS, ProductSummary.ProductType.AGREEMENTS),
            state.data.map { it.type }
        )
        // Shows that the key "deposits" maps to AGREEMENTS, while "loans" gives null.
        assertEquals(ProductSummary.ProductType.AGREEMENTS, viewModel.parseProductType("deposits"))
        assertNull(viewModel.parseProductType("loans"))
    }

    @Test
    fun failsWhenEveryGroupFails() {
        // Every type fails, which is the one case expected to turn the whole state into an
        // `Error`.
        val viewModel = viewModel { Single.error(IllegalStateException("down")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.getProductsState().value is RequestResult.Error)
    }
}
