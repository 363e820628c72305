package ge.bog.packages.presentation.evvavia

import android.app.Application
import android.os.Looper
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.PricePeriod
import app.model.operation.EvvaVia
import app.sca.ScaRepository
import ge.bog.shared.RequestResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca.usecase.PackageUseCase
import sca.usecase.ScaOperationUseCase
import sca.usecase.StatisticsUseCase
import java.util.Date

/**
 * Package activation, the pre-contract step (PackageEvvaViaActivity): EvvaViaViewModel loads the
 * chosen package's pre-contract (for the period and price picked at checkout) through PackageUseCase, PackagesRepositoryImpl and
 * PackageRepositoryImpl (packageEvvaVia) from the local stand-in of the GraphQL API, and the
 * activate button stays off until the client ticks the agreement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackageEvvaViaLocalServerTest {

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
    fun preContractOfTheChosenPackageIsShownAndAgreementEnablesActivation() {
        val repository = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        )
        val business = repository.getPackages().blockingGet().single { it.name == "BUSINESS" }
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        // The checkout checks the period picked (Yearly) with the bank before the contract opens.
        StatisticsUseCase(repository).fetchStatistics("BUSINESS", PricePeriod.YA).blockingGet()
        val viewModel = EvvaViaViewModel(
            EvvaViaInput(business, Date(), PricePeriod.YA, null),
            PackageUseCase(repository),
            ScaOperationUseCase(repository, sca)
        )
        viewModel.getResultLiveData().observeForever { }
        viewModel.getFormValidLiveData().observeForever { }
        // The answer comes back on the main looper (observeOnMain), so it is run until it arrives.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.getResultLiveData().value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val evvaVia = (viewModel.getResultLiveData().value as RequestResult.Success<EvvaVia>).data
        assertEquals("Business package pre-contract", evvaVia.title)
        assertEquals("The Business package costs 12,000.00 GEL per year and starts on the activation date.", evvaVia.evvaViaText)
        assertEquals("BUSINESS", viewModel.getPackageCode())

        assertFalse(viewModel.isFormValid)
        viewModel.setAgreementChecked(true)
        assertTrue(viewModel.isFormValid)
    }
}
