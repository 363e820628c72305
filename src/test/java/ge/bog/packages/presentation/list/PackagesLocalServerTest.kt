package ge.bog.packages.presentation.list

import android.app.Application
import android.os.Looper
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.PricePeriod
import app.model.operation.Background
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
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import sca.usecase.GetSummaryUseCase
import sca.usecase.PeriodProvider
import sca.usecase.TypesUseCase

/**
 * The service packages list: PackagesViewModel loads the packages through TypesUseCase,
 * PackagesRepositoryImpl and PackageRepositoryImpl (getPackages) from the local stand-in of the
 * GraphQL API, and the package cards show the price of the chosen period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackagesLocalServerTest {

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
    fun packageCardsShowThePriceOfTheChosenPeriod() {
        val client = localApolloClient(server)
        val repository = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(client)),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        )
        val viewModel = PackagesViewModel(null, false, GetSummaryUseCase(repository), TypesUseCase(repository), PeriodProvider())
        viewModel.getPackageListLiveData().observeForever { }
        // The answer comes back on the main looper (observeOnMain), so it is run until the packages arrive.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.getPackages() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("START", "BUSINESS"), viewModel.getPackages()?.map { it.name })
        assertEquals("START", viewModel.requireSelectedPackage().name)
        assertEquals(listOf("15.00\u20be", "1,234.50\u20be"), viewModel.getPackageListLiveData().value?.map { it.headerData.amount })
        // Their colours are dark, so their text is light (LIGHT: the card's white content).
        assertEquals(listOf(Background.Theme.LIGHT, Background.Theme.LIGHT), viewModel.getPackageListLiveData().value?.map { it.backgroundTheme })

        viewModel.selectPeriod(PricePeriod.YA)
        assertEquals(listOf("150.00\u20be", "12,000.00\u20be"), viewModel.getPackageListLiveData().value?.map { it.headerData.amount })
    }

    @Test
    fun aPeriodChosenWhileThePackagesLoadPricesTheirCards() {
        val repository = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        )
        val viewModel = PackagesViewModel(null, false, GetSummaryUseCase(repository), TypesUseCase(repository), PeriodProvider())
        viewModel.getPackageListLiveData().observeForever { }
        // The period chips show before the packages arrive, and one is tapped then.
        viewModel.selectPeriod(PricePeriod.YA)
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.getPackages() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("150.00\u20be", "12,000.00\u20be"), viewModel.getPackageListLiveData().value?.map { it.headerData.amount })
    }
}
