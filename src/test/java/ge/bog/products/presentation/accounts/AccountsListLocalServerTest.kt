/*
 * Loads the accounts list view model from a locally started bank server, wiring the real product
 * repository and the Apollo data source into it. The Rx io and main schedulers run inline, but the
 * Apollo answer still arrives on its own thread, so the test polls the LiveData while idling the
 * main looper. Accounts are checked by key and currency in the server's order, the view model's
 * accountIds must repeat those keys, and an empty application-type source makes opening an account
 * unavailable.
 */
package ge.bog.products.presentation.accounts

import android.app.Application
import android.os.Looper
import app.applicationtypes.ApplicationTypeChecker
import app.applicationtypes.ViewableApplicationTypes
import app.benefitlist.BenefitListSource
import app.mapper.ResponseMapper
import app.mapper4.BackgroundMapper
import app.model.application.ApplicationTypeModel
import card.api.ApolloCardDataSource
import ge.bog.shared.RequestResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.GetProductsUseCase
import products.data.ProductRepositoryImpl

/**
 * Accounts list (products): AccountsViewModel loads the company's accounts through the app's card
 * repository and Apollo data source from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsListLocalServerTest {

    /**
     * Created for each test instance and stopped in tearDown.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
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
    fun accountsComeFromTheBankData() {
        val client = localApolloClient(server)
        val repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(client)),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl))
        )
        // No application types are offered, so opening an account is not allowed.
        val noApplicationTypes = object : BenefitListSource {
            // Emits an empty list once, to every subscriber.
            override val items: Single<List<ApplicationTypeModel>> = Single.just(emptyList())
        }
        val viewModel = AccountsViewModel(
            GetProductsUseCase(repository),
            ApplicationTypeChecker(ViewableApplicationTypes(noApplicationTypes))
        )
        // The answer comes back on Apollo's own thread; the main looper is run until it arrives.
        val deadline = System.currentTimeMillis() + 10_000
        // Waits only for Success. A Loading or Error value keeps the loop going until the
        // ten-second deadline, after which the cast below throws.
        while (viewModel.accountsLiveData.value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val state = viewModel.accountsLiveData.value as RequestResult.Success
        val (accounts, canOpenAccount) = state.data
        // Five accounts, keys 5001 to 5005, in the order the server lists them.
        assertEquals(listOf(5001L, 5002L, 5003L, 5004L, 5005L), accounts.map { it.accountKey })
        assertEquals(listOf("GEL", "GEL", "USD", "EUR", "USD"), accounts.map { it.ccy })
        // accountIds holds the same keys in the same order as the loaded list.
        assertEquals(accounts.map { it.accountKey }, viewModel.accountIds)
        assertFalse(canOpenAccount)
    }
}
