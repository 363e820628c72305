/*
 * The hub view model is built by hand from the real repository, mapper and Apollo data source, all
 * pointed at LocalBankServer. The SCA dependencies are FakeLoanRepository proxies made from empty
 * maps. The test calls nothing on the view model after constructing it, so the permissions load
 * must start from the constructor. The test then polls resultLiveData for up to ten seconds and
 * compares the four tabs in a fixed order.
 */
package ge.bog.signing.presentation

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.sca.ScaRepository
import app.sca.ScaSignService
import app.signing.SigningPermissionObject
import app.signing.mapper.SigningResponseMapper
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.GetTemplatesUseCase
import documents.sign.SigningDocsCounter
import ge.bog.shared.RequestResult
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
 * Documents-to-sign hub: the hub's view model loads, per tab, whether the user may sign
 * there and how many documents wait (GetSigningPermissionsQuery), through the app's use case,
 * signing repository and Apollo data source, from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningHubLocalServerTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and its
     * own state; stopServer releases the server afterwards.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun hubShowsTheTabsTheUserMaySignWithTheirCounts() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        // This test only reads the permissions load, so the SCA repository and the sign service
        // are proxies built from empty maps.
        val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val viewModel = SigningViewModel(
            GetTemplatesUseCase(repository), SigningDocsCounter(), GetDocumentsByTypeUseCase(repository), GetDocumentUseCase(repository),
            ScaSigningUseCase(FakeLoanRepository.of(ScaSignService::class.java, emptyMap()), sca), localTmxProfiling(server),
            ScaConfigViewModel(ExecuteScaOperationUseCase(scaRepository, sca), SaveTransferScaConfigUseCase(scaRepository), GetSigningDocumentsUseCase(scaRepository)),
        )
        val deadline = System.currentTimeMillis() + 10_000
        // No Rx scheduler is replaced in this class, so the loop waits in real time and also idles
        // the paused main looper, so that work posted to it can run.
        while (viewModel.resultLiveData.value !is RequestResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // If the deadline passed without a Success, this cast throws, and that is how a timeout
        // shows up in this test.
        val tabs = (viewModel.resultLiveData.value as RequestResult.Success).data
        // The order is transfer, payment, bulkFile, application. A count of 2 for bulkFile matches
        // the two files (7301, 7302), and 2 for application matches the two applications (30011,
        // 30012) that the tab tests list from the same server data.
        assertEquals(
            listOf(SigningPermissionObject(true, 1), SigningPermissionObject(true, 1), SigningPermissionObject(true, 2), SigningPermissionObject(true, 2)),
            listOf(tabs.transfer, tabs.payment, tabs.bulkFile, tabs.application)
        )
    }
}
