package ge.bog.signing.presentation.details

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.sca.ScaRepository
import app.sca.ScaSignService
import app.signing.SigningDocument
import app.signing.mapper.SigningResponseMapper
import app.signing2.GetDocumentStatusUseCase
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.GetSigningInfoUseCase
import app.signing3.SigningDetailsPresenter
import ge.bog.shared.ViewResult
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import localserver.localTmxProfiling
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Signing document details (job 86): the details screen's view model, joined as the app joins it
 * (GetDocumentStatusUseCase over SigningRepositoryImpl and the Apollo signing data source:
 * GetSigningDocumentDetailsQuery), shows a waiting document's payment fields and lets it be signed;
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
        // Nothing is signed here: the SCA services answer no call.
        val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val viewModel = SigningDetailsViewModel(
            GetDocumentStatusUseCase(repository),
            SigningDetailsPresenter(GetSigningInfoUseCase(repository)),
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
        fun load(): SigningDocument {
            val before = viewModel.getSigningDocumentLiveData().value
            viewModel.loadSigningDocument(100001L)
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                val state = viewModel.getSigningDocumentLiveData().value
                if (state !== before && state is ViewResult.Success) return state.data
                Thread.sleep(25)
            }
            throw AssertionError("Document not shown: ${viewModel.getSigningDocumentLiveData().value}")
        }

        val waiting = load()
        assertEquals(listOf("2400.00 GEL", "GE00XX0000000000000999", "Office rent, December"),
            waiting.documentDetails.single { it.title == "Payment" }.fields.map { it.fieldValue })
        assertEquals(true, viewModel.canSign(waiting))

        server.state.documents.single { (it["docKey"] as Number).toLong() == 100001L }["status"] = "SIGNED"
        assertEquals(false, viewModel.canSign(load()))
    }
}
