package ge.bog.sca.presentation.signing.signing

import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.banking.input.DocumentKind
import app.banking.input.TransferType
import app.mapper4.BackgroundMapper
import app.sca.ScaRepository
import app.sca2.ApolloSignatureGateway
import app.transfer.form.TransferFormStore
import app.transfer.model.PaymentDraft
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.CreateTransferUseCase
import java.math.BigDecimal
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
import repository.ApolloTransferRepository
import sca.ExecuteScaOperationUseCase
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.GetSigningDocumentsUseCase
import sca.SaveTransferScaConfigUseCase
import sca.ScaOperationTransformerUseCase
import sca.ScaSigningUseCase
import sca.data.ScaSigningRepository
import sca.mapper.SignResultMapper
import sca.mapper.SignRowMapper
import sca.transfer.ScaConfigViewModel
import sca2.ScaOperationResult
import signing.SignOperation
import signing.SigningResult
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl

/**
 * Confirm and sign a transfer (job 65): the transfer result screen's signing view model signs the
 * new transfer's sign rows (SignObjectsMutation) through the app's signing use case, signing
 * repository and Apollo signature gateway; the bank then carries the transfer out, so the money
 * has left the source account. Against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferSigningLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun signedTransferMovesTheMoney() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val accounts = TransferTypeAccountsFetcher(ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl))))
        fun available(number: String) = accounts.fetchByTransferTypes(listOf(TransferType.TRANSFER_OWN_ACCOUNTS), false).blockingGet()
            .first { it.accountNumber == number }.currencyAmounts?.single()?.availableAmount
        val created = CreateTransferUseCase(TransfersRepositoryImpl(TransfersRemoteDataSourceImpl(factory), TransferFormStore(), TransferMapper(SignRowMapper(), server.baseUrl)))
            .create(PaymentDraft(currency = "GEL", sourceAccountKey = 5001L, sourceAccountNumber = "GE00LB0000000000000101",
                beneficiaryAccountNumber = "GE00LB0000000000000102", amount = BigDecimal("150.00"), nomination = "Payroll top-up"))
            .blockingGet()
        val scaRepository = FakeLoanRepository.of(ScaRepository::class.java, emptyMap())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val viewModel = DocumentSignViewModel(
            ScaSigningUseCase(ScaSigningRepository(ApolloSignatureGateway(factory), SignResultMapper(), SignRowMapper()), sca), localTmxProfiling(server),
            ScaConfigViewModel(ExecuteScaOperationUseCase(scaRepository, sca), SaveTransferScaConfigUseCase(scaRepository), GetSigningDocumentsUseCase(scaRepository)),
        )

        viewModel.signDocuments(requireNotNull(created.signRows), DocumentKind.DOCUMENT)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getSigningLiveData().value !is ScaOperationResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val signed = (viewModel.getSigningLiveData().value as ScaOperationResult.Success).data
        assertEquals(null, ((signed as SignOperation.ConfirmOperation<*>).data as SigningResult).error)
        assertEquals(listOf(0, 0), listOf(BigDecimal("11850").compareTo(available("GE00LB0000000000000101")),
            BigDecimal("3550.50").compareTo(available("GE00LB0000000000000102"))))
    }
}
