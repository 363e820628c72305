package ge.bog.signing.presentation.application

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.sca.ScaRepository
import app.sca.ScaSignService
import app.signing.DocumentsToSign
import app.signing.FilterParams
import app.signing.mapper.SigningResponseMapper
import app.signing2.ArchiveItemFilter
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profiling.ProfilingScreen
import sca.ExecuteScaOperationUseCase
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.GetSigningDocumentsUseCase
import sca.SaveTransferScaConfigUseCase
import sca.ScaOperationTransformerUseCase
import sca.ScaSigningUseCase
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import sca.transfer.ScaConfigViewModel
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl
import tmx.TmxProfiling

/**
 * Job 85, the applications tab of the documents to sign: its view model, joined as the app
 * component joins it (ArchiveItemFilter over SigningRepositoryImpl:
 * GetSignableApplicationsToSignQuery), lists the applications waiting for a signature from the
 * local stand-in of the GraphQL API with their sign rows, and an application-type filter applied
 * on refresh lists only the applications of that type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningApplicationsTabLocalServerTest {

    private class NoProfiling : DisposableOwner.DisposableBase(), TmxProfiling {
        override fun getProfilingResult(screen: ProfilingScreen): String = ""
    }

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

    private fun SigningApplicationsViewModel.await(requestCode: Int): DocumentsToSign {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (getDocsLiveData().value as? RequestResult.Success)?.takeIf { it.requestCode == requestCode }?.let { return it.data }
            Thread.sleep(20)
        }
        throw AssertionError("No page $requestCode: ${getDocsLiveData().value}")
    }

    @Test
    fun applicationsToSignAreListedAndFilteredByType() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        // Nothing is signed here: the SCA services answer no call.
        val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val viewModel = SigningApplicationsViewModel(
            ArchiveItemFilter(repository),
            GetDocumentsByTypeUseCase(repository),
            GetDocumentUseCase(repository),
            ScaSigningUseCase(FakeLoanRepository.of(ScaSignService::class.java, emptyMap()), sca),
            NoProfiling(),
            ScaConfigViewModel(
                ExecuteScaOperationUseCase(scaRepository, sca),
                SaveTransferScaConfigUseCase(scaRepository),
                GetSigningDocumentsUseCase(scaRepository)
            )
        )

        val all = viewModel.await(1)
        assertEquals(2, all.quantity)
        assertEquals(listOf(30011L, 30012L), all.signableObjects.map { it.docKey })
        assertEquals(listOf("CURRENT_ACCOUNT", "POS_TERMINAL"), all.signableObjects.map { it.appType })
        assertEquals(listOf(602L), all.signableObjects[1].signRows?.map { it.id })

        viewModel.setFilter(FilterParams(appTypeName = "POS_TERMINAL"))
        viewModel.refresh()
        val pos = viewModel.await(2)
        assertEquals(listOf(30012L), pos.signableObjects.map { it.docKey })
        assertEquals(true, pos.signableObjects.single().canShowEvvaVia)
    }
}
