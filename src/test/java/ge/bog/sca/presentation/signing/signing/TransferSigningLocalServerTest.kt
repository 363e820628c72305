/*
 * Runs transfer signing end to end against a `LocalBankServer` started for each test instance,
 * over Apollo clients from `DirectApolloRxFactory`. A `DocumentSignViewModel` is assembled from
 * real use cases, repositories and mappers; its results are polled from its live data by
 * `awaitResult`. The first test creates a transfer, signs its rows and checks the available
 * amounts of both own accounts. The second test signs an existing document and first gets a
 * signature warning. It then confirms an OTP operation on the server's SSO endpoint and signs
 * again with that confirmation. It finally reads the document status and balance straight from the
 * server state.
 */
package ge.bog.sca.presentation.signing.signing

import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.banking.input.DocumentKind
import app.banking.input.TransferType
import app.mapper4.BackgroundMapper
import app.sca2.ApolloDocumentGateway
import app.sca2.InMemoryAuthServiceInfoStore
import sca.data.TransferScaRepository
import app.sca2.ApolloSignatureGateway
import app.transfer.form.TransferFormStore
import app.transfer.model.PaymentDraft
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.CreateTransferUseCase
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import localserver.localTmxProfiling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.signing.mapper.SigningResponseMapper
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import signing.ConfirmationModel
import signing.Warning
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl
import sso.flow.ScaApi
import sso.type.AuthElementType
import sca.mapper.PaymentMapper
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
 * Confirm and sign a transfer: the transfer result screen's signing view model signs the
 * new transfer's sign rows (SignObjectsMutation) through the app's signing use case, signing
 * repository and Apollo signature gateway; the bank then carries the transfer out, so the money
 * has left the source account. Against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferSigningLocalServerTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * `stopServer` shuts down afterwards.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun signedTransferMovesTheMoney() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val accounts = TransferTypeAccountsFetcher(ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl))))
        // Fetches the own-account list afresh on each call. `first` throws if the number is
        // missing, and `single` requires exactly one currency amount on the account.
        fun available(number: String) = accounts.fetchByTransferTypes(listOf(TransferType.TRANSFER_OWN_ACCOUNTS), false).blockingGet()
            .first { it.accountNumber == number }.currencyAmounts?.single()?.availableAmount
        // Creates a 150.00 GEL transfer from account 5001 to the other own account. The created
        // document's sign rows are what get signed.
        val created = CreateTransferUseCase(TransfersRepositoryImpl(TransfersRemoteDataSourceImpl(factory), TransferFormStore(), TransferMapper(SignRowMapper(), server.baseUrl)))
            .create(PaymentDraft(currency = "GEL", sourceAccountKey = 5001L, sourceAccountNumber = "GE00LB0000000000000101",
                beneficiaryAccountNumber = "GE00LB0000000000000102", amount = BigDecimal("150.00"), nomination = "Payroll top-up"))
            .blockingGet()
        val viewModel = signViewModel(factory)

        viewModel.signDocuments(requireNotNull(created.signRows), DocumentKind.DOCUMENT)

        assertEquals(null, viewModel.awaitResult().error)
        // `compareTo` ignores scale, so 11850 equals 11850.00. Both results are compared as one
        // list so a failure shows both accounts.
        assertEquals(listOf(0, 0), listOf(BigDecimal("11850").compareTo(available("GE00LB0000000000000101")),
            BigDecimal("3550.50").compareTo(available("GE00LB0000000000000102"))))
    }

    /**
     * A transfer to another bank, whose SCA setting asks for the one-time code: the first signing is answered with the
     * signature to confirm; confirmed on the sign-in server with the code (a wrong one is refused), the signing sent again
     * with that confirmation signs it and the money leaves the account.
     */
    @Test
    fun transferNeedingTheCodeIsSignedOnceConfirmed() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val viewModel = signViewModel(factory)
        // Loads the sign rows of existing document 100001 through the signing repository instead
        // of creating a transfer.
        val rows = requireNotNull(SigningRepositoryImpl(SigningRemoteDataSourceImpl(factory), SigningResponseMapper(SignRowMapper(),
            ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)).getSigningDocument(100001L).blockingGet().signRows)

        viewModel.signDocuments(rows, DocumentKind.DOCUMENT)
        // The first signing must come back as a `Success` whose result carries a
        // `SignatureWarning`, not a failure.
        assertTrue(viewModel.awaitResult().error is Warning.SignatureWarning)

        // A separate Apollo client is pointed at the server's `sso/graphql` path, apart from the
        // main GraphQL endpoint.
        val sca = ScaApi(ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl("${server.baseUrl}sso/graphql").build())
        val operation = sca.initOperation("signableObjectsMutation_signObjects", hashMapOf<String, Any>("referenceKey" to 100001), false).blockingGet()
        // `runCatching` turns the error raised by `blockingGet` into a failed result, so a refused
        // code is checked without the test itself failing.
        assertTrue(runCatching { sca.verify(operation.operationId, AuthElementType.OTP, "0000").blockingGet() }.isFailure)
        val step = sca.verify(operation.operationId, AuthElementType.OTP, "1234").blockingGet().response
        // `awaitResult` stops at any `Success` value, and the warning above was one. The second
        // wait only reads the new result if that earlier value no longer stands.
        viewModel.resetSigning()
        // `!!` fails if the verify step's response lacks an operation reference or an auth code.
        viewModel.signWithConfirmation(ConfirmationModel(operation.operationId, step.operationReference!!, step.scaAuthCode!!, null), null)

        assertEquals(null, viewModel.awaitResult().error)
        assertEquals("SIGNED", server.state.documents.single { it["docKey"] == 100001L }["status"])
        // The amount is read from the server's account map and cast to `BigDecimal`; `compareTo`
        // ignores its scale.
        assertEquals(0, BigDecimal("9600").compareTo(server.state.accounts.single { it["accountKey"] == 5001L }["availableAmount"] as BigDecimal))
    }

    /**
     * One `TransferScaRepository` is shared by the operation transformer chain and by
     * `ScaConfigViewModel`, so both see the same stored service info.
     */
    private fun signViewModel(factory: DirectApolloRxFactory): DocumentSignViewModel {
        val scaRepository = TransferScaRepository(ApolloDocumentGateway(factory), InMemoryAuthServiceInfoStore(), PaymentMapper())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        return DocumentSignViewModel(
            ScaSigningUseCase(ScaSigningRepository(ApolloSignatureGateway(factory), SignResultMapper(), SignRowMapper()), sca), localTmxProfiling(server),
            ScaConfigViewModel(ExecuteScaOperationUseCase(scaRepository, sca), SaveTransferScaConfigUseCase(scaRepository), GetSigningDocumentsUseCase(scaRepository)),
        )
    }

    /**
     * Idles the main looper every 20 ms until the live data holds a `Success` or 10 seconds pass.
     * After a timeout the cast below throws and fails the test.
     */
    private fun DocumentSignViewModel.awaitResult(): SigningResult {
        val deadline = System.currentTimeMillis() + 10_000
        while (getSigningLiveData().value !is ScaOperationResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val signed = (getSigningLiveData().value as ScaOperationResult.Success).data
        // Only a `ConfirmOperation` carrying a `SigningResult` is accepted; any other operation
        // type throws `ClassCastException`.
        return (signed as SignOperation.ConfirmOperation<*>).data as SigningResult
    }
}
