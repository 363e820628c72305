package ge.bog.signing.presentation.details

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.signing.SigningDocument
import app.signing.mapper.SigningResponseMapper
import app.signing2.GetDocumentStatusUseCase
import app.signing2.GetSigningInfoUseCase
import app.signing3.SigningDetailsPresenter
import ge.bog.shared.ViewResult
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel
import ge.bog.signing.presentation.signingTab
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl

/**
 * Signing document details: the details screen's view model, joined as the app joins it
 * (GetDocumentStatusUseCase over SigningRepositoryImpl and the Apollo signing data source:
 * GetSigningDocumentDetailsQuery), shows a waiting document's payment fields (a utility payment's beneficiary is its service)
 * and status and lets it be signed;
 * once the bank no longer waits for its signature, the same document cannot be signed. Against the
 * local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun waitingDocumentShowsItsFieldsAndOnlyItCanBeSigned() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        val viewModel = signingTab(server, repository) { documents, document, signing, profiling, scaConfig ->
            SigningDetailsViewModel(
                GetDocumentStatusUseCase(repository),
                SigningDetailsPresenter(GetSigningInfoUseCase(repository)),
                documents, document, signing, profiling, scaConfig
            )
        }
        fun load(docKey: Long = 100001L): SigningDocument {
            val before = viewModel.getSigningDocumentLiveData().value
            viewModel.loadSigningDocument(docKey)
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                val state = viewModel.getSigningDocumentLiveData().value
                if (state !== before && state is ViewResult.Success) return state.data
                Thread.sleep(25)
            }
            throw AssertionError("Document not shown: ${viewModel.getSigningDocumentLiveData().value}")
        }

        val waiting = load()
        assertEquals(listOf("2400.00 GEL", "Vake Office Center LLC", "GE00XX0000000000000999", "Office rent, December"),
            waiting.documentDetails.single { it.title == "Payment" }.fields.map { it.fieldValue })
        assertEquals("Waiting for signature", waiting.documentHistory.status)
        assertEquals(true, viewModel.canSign(waiting))
        // A utility payment names its service as the beneficiary, not the payer.
        assertEquals("City Energy", load(100002L).documentDetails.single { it.title == "Payment" }.fields[1].fieldValue)

        server.state.documents.single { (it["docKey"] as Number).toLong() == 100001L }["status"] = "SIGNED"
        assertEquals(false, viewModel.canSign(load()))
    }
}
