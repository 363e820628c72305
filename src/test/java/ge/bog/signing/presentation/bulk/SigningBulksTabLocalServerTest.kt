package ge.bog.signing.presentation.bulk

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.sca.ScaRepository
import app.sca.ScaSignService
import app.signing.DocumentsToSign
import app.signing.FilterParams
import app.signing.mapper.SigningResponseMapper
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.RemoteItemFilter
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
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
 * Job 84, the bulk (package) tab of the documents to sign: its view model, joined as the app
 * component joins it (RemoteItemFilter over SigningRepositoryImpl: GetBulkDocumentsToSignQuery),
 * lists the bulk files waiting for signature from the local stand-in of the GraphQL API, and a
 * file-type filter applied on refresh lists only the files of that type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningBulksTabLocalServerTest {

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

    private fun SigningBulksViewModel.await(requestCode: Int): DocumentsToSign {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (getDocsLiveData().value as? RequestResult.Success)?.takeIf { it.requestCode == requestCode }?.let { return it.data }
            Thread.sleep(20)
        }
        throw AssertionError("No page $requestCode: ${getDocsLiveData().value}")
    }

    @Test
    fun bulkFilesAreListedAndFilteredByType() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        // Nothing is signed here: the SCA services answer no call.
        val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val viewModel = SigningBulksViewModel(
            RemoteItemFilter(repository),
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
        assertEquals(listOf(7301L, 7302L), all.signableObjects.map { it.docKey })
        assertEquals(0, BigDecimal("18400").compareTo(all.signableObjects[0].amount))

        viewModel.setFilter(FilterParams(paymentType = "TRANSFER"))
        viewModel.refresh()
        val transfers = viewModel.await(2)
        assertEquals(listOf(7302L), transfers.signableObjects.map { it.docKey })
        assertEquals("suppliers-week-50.xlsx", transfers.signableObjects.single().fileName)
    }
}
