package ge.bog.applications.presentation.newapplication.openaccount

import android.app.Application
import android.os.Looper
import app.mapper4.ResultMapper
import app.model.operation.OperationResult
import app.repository.CurrencyRepositoryImpl
import app.usecase2.GetCurrencyRateUseCase
import app.usecase2.GetProductListUseCase
import data.repository.AccountRepositoryImpl
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.ApplicationsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.SignRowMapper

/**
 * Open a current account: the currency picked from the bank's list is opened through the
 * open-account view model, its use case, AccountRepositoryImpl and CurrencyRepositoryImpl as the
 * app joins them, against the local stand-in of the GraphQL API; the bank then has an account
 * application in that currency, and a second one in the same currency is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenAccountLocalServerTest {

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
    fun openingAnAccountInAPickedCurrencyRegistersItsApplication() {
        val repository = AccountRepositoryImpl(
            CurrencyRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl)
        )
        val euro = GetProductListUseCase(repository).getProductList().blockingGet().single { it.ccy == "EUR" }
        val viewModel = OpenAccountViewModel(GetCurrencyRateUseCase(repository))
        viewModel.setSelectedProduct(euro)
        fun open(): OperationResult {
            val before = viewModel.getOpenAccountLiveData().value
            viewModel.requestOpenAccount()
            // The answer comes back on Apollo's own thread; the main looper is run until it arrives.
            val deadline = System.currentTimeMillis() + 10_000
            while ((viewModel.getOpenAccountLiveData().value.let { it === before || it !is ViewResult.Success }) &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return (viewModel.getOpenAccountLiveData().value as ViewResult.Success).data.operationResult
        }

        assertEquals(OperationResult.OperationResultStatus.SUCCESS, open().resultStatus)
        assertEquals(1, server.state.applications.count { it["appType"] == "CURRENT_ACCOUNT" && it["productItemValue"] == "EUR" })

        assertEquals(OperationResult.OperationResultStatus.ERROR, open().resultStatus)
        assertEquals(1, server.state.applications.count { it["appType"] == "CURRENT_ACCOUNT" && it["productItemValue"] == "EUR" })
    }
}
