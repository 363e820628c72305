/*
 * Each test builds one tab view model through signingTab, which supplies the shared dependencies;
 * the caller's lambda adds only the tab's own item filter. setUp routes the io and main-thread Rx
 * schedulers to trampoline, and tearDown resets them after stopping the server. await polls
 * getDocsLiveData for a Success with a given request code. The first load answers with code 1 and
 * the refresh after setFilter answers with code 2, so page 1 is never taken for the filtered page.
 * signingTab is internal and is reused by the details and payments tests.
 */
package ge.bog.signing.presentation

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
import app.signing2.RemoteItemFilter
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.application.SigningApplicationsViewModel
import ge.bog.signing.presentation.base.SigningDocumentsViewModel
import ge.bog.signing.presentation.bulk.SigningBulksViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import localserver.localTmxProfiling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
 * Tabs of the documents to sign, each view model joined as the app component joins it over
 * SigningRepositoryImpl and the local stand-in of the GraphQL API: a tab lists what waits for
 * signature, and a filter applied on refresh lists only the matching documents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningTabsLocalServerTest {

    private val server = LocalBankServer.start()

    /**
     * This property is declared after server because Kotlin property initialisers run in order;
     * moved above, it would read server before it is set.
     */
    private val repository = SigningRepositoryImpl(
        SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
        SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
    )

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so each query finishes
        // inside the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        // Resetting the hooks gives any later test class in the same JVM its default schedulers
        // again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Fixes server and repository, so each test only supplies the constructor of its tab.
     */
    private fun <T : SigningDocumentsViewModel> tab(
        build: (GetDocumentsByTypeUseCase, GetDocumentUseCase, ScaSigningUseCase, TmxProfiling, ScaConfigViewModel) -> T
    ): T = signingTab(server, repository, build)

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds in all. The return inside the let
     * leaves await itself, because repeat is inline.
     */
    private fun SigningDocumentsViewModel.await(requestCode: Int): DocumentsToSign {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (getDocsLiveData().value as? RequestResult.Success)?.takeIf { it.requestCode == requestCode }?.let { return it.data }
            Thread.sleep(20)
        }
        // The message carries the last value seen, for example an error, or page 1 while page 2
        // was awaited.
        throw AssertionError("No page $requestCode: ${getDocsLiveData().value}")
    }

    /** The bulk (package) tab: RemoteItemFilter → GetBulkDocumentsToSignQuery, filtered by file type. */
    @Test
    fun bulkFilesAreListedAndFilteredByType() {
        val viewModel = tab { byType, document, signing, profiling, scaConfig ->
            SigningBulksViewModel(RemoteItemFilter(repository), byType, document, signing, profiling, scaConfig)
        }

        val all = viewModel.await(1)
        assertEquals(listOf(7301L, 7302L), all.signableObjects.map { it.docKey })
        // compareTo ignores scale; equals would treat 18400 and 18400.00 as different.
        assertEquals(0, BigDecimal("18400").compareTo(all.signableObjects[0].amount))

        // The filter takes effect on the refresh that follows, and the page that refresh loads
        // carries request code 2.
        viewModel.setFilter(FilterParams(paymentType = "TRANSFER"))
        viewModel.refresh()
        val transfers = viewModel.await(2)
        // Of 7301 and 7302, only 7302 remains under the TRANSFER filter.
        assertEquals(listOf(7302L), transfers.signableObjects.map { it.docKey })
        assertEquals("suppliers-week-50.xlsx", transfers.signableObjects.single().fileName)
    }

    /**
     * The applications tab: ArchiveItemFilter → GetSignableApplicationsToSignQuery lists the
     * applications with their sign rows, filtered by application type.
     */
    @Test
    fun applicationsToSignAreListedAndFilteredByType() {
        val viewModel = tab { byType, document, signing, profiling, scaConfig ->
            SigningApplicationsViewModel(ArchiveItemFilter(repository), byType, document, signing, profiling, scaConfig)
        }

        val all = viewModel.await(1)
        assertEquals(2, all.quantity)
        assertEquals(listOf(30011L, 30012L), all.signableObjects.map { it.docKey })
        assertEquals(listOf("CURRENT_ACCOUNT", "POS_TERMINAL"), all.signableObjects.map { it.appType })
        // signRows is nullable, hence the safe call; application 30012 has one sign row, with id
        // 602.
        assertEquals(listOf(602L), all.signableObjects[1].signRows?.map { it.id })

        viewModel.setFilter(FilterParams(appTypeName = "POS_TERMINAL"))
        viewModel.refresh()
        val pos = viewModel.await(2)
        assertEquals(listOf(30012L), pos.signableObjects.map { it.docKey })
        assertEquals(true, pos.signableObjects.single().canShowEvvaVia)
    }
}

/** Builds a signing view model from its documents source; nothing is signed here, so the SCA services answer no call. */
internal fun <T> signingTab(
    server: LocalBankServer,
    repository: SigningRepositoryImpl,
    build: (GetDocumentsByTypeUseCase, GetDocumentUseCase, ScaSigningUseCase, TmxProfiling, ScaConfigViewModel) -> T
): T {
    // One scaRepository is shared by the transformer and by all three use cases of
    // ScaConfigViewModel.
    val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
    val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
    // The lambda receives the dependencies in this order. Each caller passes on the ones its view
    // model takes; the details test, for example, puts its own two first.
    return build(
        GetDocumentsByTypeUseCase(repository),
        GetDocumentUseCase(repository),
        ScaSigningUseCase(FakeLoanRepository.of(ScaSignService::class.java, emptyMap()), sca),
        localTmxProfiling(server),
        ScaConfigViewModel(
            ExecuteScaOperationUseCase(scaRepository, sca),
            SaveTransferScaConfigUseCase(scaRepository),
            GetSigningDocumentsUseCase(scaRepository)
        )
    )
}
