package ge.bog.signing.presentation.transfers

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.signing.DocumentsToSign
import app.signing.mapper.SigningResponseMapper
import app.signing2.SignedItemFilter
import applications.ApplicationResult
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import ge.bog.signing.presentation.signingTab
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import screens.DocumentsListScreen
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl
import solnedor.SolneDor

/**
 * The transfers tab of the documents-to-sign hub: its view model loads the transfer
 * documents waiting for signature from the local stand-in of the GraphQL API, and once the tab has
 * attached itself its signing is device-profiled under the tab's screen key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningTransfersTabLocalServerTest {

    /** The transfers tab as the view model sees it when the fragment attaches itself. */
    private class TransfersTab : ApplicationResult, DocumentsListScreen {
        override val screenName = "M4B_SIGNING_DOCS_TRANSFERS"
        override val isSignable = true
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

    @Test
    fun transfersTabListsItsDocumentsAndProfilesItsSigning() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        val viewModel = signingTab(server, repository) { documents, document, signing, profiling, scaConfig ->
            SigningTransfersViewModel(SignedItemFilter(repository), documents, document, signing, profiling, scaConfig)
        }
        assertNull(viewModel.getTmxSessionId())
        viewModel.attachView(TransfersTab())

        // The first page is requested when the view model starts; Apollo answers on its own thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getDocsLiveData().value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val loaded = viewModel.getDocsLiveData().value as RequestResult.Success<DocumentsToSign>
        assertEquals(1, loaded.requestCode)
        assertEquals(listOf(100001L), loaded.data.signableObjects.map { it.docKey })
        // The transfer names its own recipient, not the paying company.
        assertEquals(listOf("Vake Office Center LLC"), loaded.data.signableObjects.map { it.beneficiaryName })
        // Once attached, its signing carries the session the SolneDor SDK (stand-in) starts for the tab's screen.
        val session = viewModel.getTmxSessionId()
        assertEquals(SolneDor.sessionId, session)
        assertNotEquals("", session)
    }
}
