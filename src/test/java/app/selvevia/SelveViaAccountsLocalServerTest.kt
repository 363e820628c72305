/*
 * Wires SelveViaAccountsViewModel through CurrencyAccountsFetcher and ApolloTransferRepository to
 * an Apollo client aimed at LocalBankServer. It sets a currency, polls until accountsLiveData
 * holds a result, then checks the offered account keys and the selection. The Rx io and
 * main-thread schedulers are swapped for trampoline in setUp and restored in tearDown.
 */
package app.selvevia

import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.mapper4.BackgroundMapper
import app.transfers.fetch.CurrencyAccountsFetcher
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ApolloTransferRepository

/**
 * The account a financial-limit loan is paid out to: SelveViaAccountsViewModel loads the
 * accounts of the chosen currency through CurrencyAccountsFetcher and ApolloTransferRepository
 * (getSelveViaAccountsQuery) from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelveViaAccountsLocalServerTest {

    /**
     * Each test instance starts its own server, and tearDown stops it.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread, so Rx work subscribed on io or
        // observed on main does not hop to other threads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        // The plugin handlers are static, so resetting them keeps the trampoline schedulers from
        // reaching later tests in the same process.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun accountsOfTheChosenCurrencyAreOffered() {
        val client = localApolloClient(server)
        val repository = ApolloTransferRepository(DirectApolloRxFactory(client), AccountMapper(BackgroundMapper(server.baseUrl)))
        val viewModel = SelveViaAccountsViewModel(CurrencyAccountsFetcher(repository))

        viewModel.setCurrency("USD")
        // The answer comes back on the HTTP client's thread and is posted to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Loops while the value is null or Loading, for at most 10 seconds. Each round idles the
        // main looper so values posted there are delivered. If time runs out, the cast below
        // fails.
        while (viewModel.accountsLiveData.value.let { it == null || it is ViewResult.Loading } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val result = viewModel.accountsLiveData.value as ViewResult.Success
        // USD must yield the accounts keyed 5003 and 5005, in that order.
        assertEquals(listOf(5003L, 5005L), result.data.map { it.mainAccountKey })
        // Selecting index 1 must store that account's key, 5005, as selectedAccountId.
        viewModel.selectAccount(result.data[1])
        assertEquals(5005L, viewModel.selectedAccountId)
    }
}
