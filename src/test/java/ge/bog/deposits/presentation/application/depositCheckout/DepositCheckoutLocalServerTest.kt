package ge.bog.deposits.presentation.application.depositCheckout

import accounts.BenefitSourceAccountsUseCase
import accounts.TransferSourceAccountsUseCase
import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.deposit.ApolloDepositRepository
import app.deposit.CheckoutStore as CheckoutHolder
import app.deposit.DepositServiceImpl
import app.deposit3.DepositCard
import app.deposit3.DepositCheckout
import app.deposit3.DepositCurrency
import app.deposit3.DepositInterestTerm
import app.deposit3.DepositPeriodType
import app.deposit3.PlanType
import app.mapper4.BackgroundMapper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.mapper5.DepositMapper
import deposit4.AppDetailUseCase
import deposit4.ApplyDepositUseCase
import deposit4.CheckoutStore
import ge.bog.deposits.presentation.goal.DepositGoalEligibility
import ge.bog.shared.ViewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Date
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ApolloTransferRepository
import sca.mapper.SignRowMapper
import app.banking.input.DocumentKind
import app.sca2.ApolloDocumentGateway
import app.sca2.ApolloSignatureGateway
import app.sca2.InMemoryAuthServiceInfoStore
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import localserver.localTmxProfiling
import sca.ExecuteScaOperationUseCase
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.GetSigningDocumentsUseCase
import sca.SaveTransferScaConfigUseCase
import sca.ScaOperationTransformerUseCase
import sca.ScaSigningUseCase
import sca.data.ScaSigningRepository
import sca.data.TransferScaRepository
import sca.mapper.PaymentMapper
import sca.mapper.SignResultMapper
import sca.transfer.ScaConfigViewModel
import sca2.ScaOperationResult
import signing.SignOperation
import signing.SigningResult

/**
 * Opening a new deposit: the checkout the form leaves in the deposit service (with the
 * funding and interest accounts of GetDepositTransferSourceAccounts / GetDepositBenefitSourceAccounts)
 * is submitted by the checkout screen's view model, joined as the app component joins it, as a
 * DepositApplicationMutation to the local stand-in of the GraphQL API: the application waits for
 * a signature, and its contract (DepositEvvaViaQuery) is a PDF file naming its terms; signed, it opens the deposit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositCheckoutLocalServerTest {

    private val server = LocalBankServer.start()

    // Answers reach the view model on the main looper, as on a device: it sets its state there.
    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun checkoutRegistersTheDepositApplicationAndItsContract() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val resultMapper = ResultMapper()
        val depositService = DepositServiceImpl(ApolloDepositRepository(factory, factory),
            DepositMapper(ContractMapper(resultMapper), resultMapper, SignRowMapper(), server.baseUrl + "files/"), CheckoutHolder())
        val transfers = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl + "files/")))
        val sources = TransferSourceAccountsUseCase(transfers).fetchTransferSourceAccounts("GEL").blockingGet()
        val benefits = BenefitSourceAccountsUseCase(transfers).fetchBenefitSourceAccounts(31L, "GEL").blockingGet()
        assertEquals(listOf(5001L, 5002L), sources.map { it.mainAccountKey })
        // The form's last step leaves the checkout in the deposit service.
        CheckoutStore(depositService).saveCheckout(DepositCheckout(
            DepositCard(PlanType.TERM, null, null, "TERM", "Term deposit", null, BigDecimal("1000"), BigDecimal("500000")),
            DepositInterestTerm(BigDecimal("10.5"), BigDecimal("9.45"), BigDecimal("11.0"), null, null, null, null, null),
            DepositPeriodType(31L, "12 months", "M12"), sources, benefits, 31L, PlanType.TERM,
            DepositCurrency("GEL", "Georgian lari"), Date(System.currentTimeMillis() + 365L * 86_400_000), BigDecimal("5000"), null
        ))

        val viewModel = DepositCheckoutViewModel(CheckoutStore(depositService), DepositGoalEligibility(), ApplyDepositUseCase(depositService))
        assertEquals(5001L, viewModel.sourceSelection?.first?.mainAccountKey)
        // The screen observes the form's validity, which keeps it up to date.
        viewModel.getValidateFormLiveData().observeForever { }
        viewModel.setTargetSelection(benefits[1], benefits[1].currencyAmounts!!.single())
        assertTrue(viewModel.isFormValid())
        viewModel.setDepositName("Equipment fund")
        viewModel.submitApplication()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getDepositApplicationLiveData().value !is ViewResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val application = (viewModel.getDepositApplicationLiveData().value as ViewResult.Success).data
        assertEquals(true, application.operationResult.isSuccess)
        val appKey = requireNotNull(application.appKey)
        val document = server.state.documents.single { it["appKey"] == appKey }
        assertEquals(listOf("TO_SIGN", "GEL"), listOf(document["status"], document["currency"]))
        // The application is of the type whose contract the signing details open (SigningDetailsChecker).
        assertEquals("APP_OPEN_DEPOSIT_AMM", server.state.applications.single { it["appKey"] == appKey }["appType"])
        assertEquals(listOf(document["docKey"]), application.signRows?.map { it.referenceKey })

        val contract = AppDetailUseCase(depositService).fetchAppDetail(appKey).blockingGet()
        val text = OkHttpClient().newCall(Request.Builder().url(requireNotNull(contract.fileUrl)).build()).execute().body!!.string()
        // The contract is a PDF file; its page's lines of text name the terms.
        val lines = Regex("\\((.*?)\\) Tj").findAll(text).joinToString(" ") { it.groupValues[1] }
        assertTrue(text, text.startsWith("%PDF-") && lines.startsWith("Deposit agreement \"Equipment fund\": 5000 GEL at 10.5% a year, funded from account GE00LB0000000000000101, interest paid to account GE00LB0000000000000102"))

        // Signing the application (the signing screen's view model, as the contract screen signs it) opens the deposit.
        val scaRepository = TransferScaRepository(ApolloDocumentGateway(factory), InMemoryAuthServiceInfoStore(), PaymentMapper())
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(scaRepository)))
        val signing = DocumentSignViewModel(
            ScaSigningUseCase(ScaSigningRepository(ApolloSignatureGateway(factory), SignResultMapper(), SignRowMapper()), sca), localTmxProfiling(server),
            ScaConfigViewModel(ExecuteScaOperationUseCase(scaRepository, sca), SaveTransferScaConfigUseCase(scaRepository), GetSigningDocumentsUseCase(scaRepository)),
        )
        signing.signDocuments(requireNotNull(application.signRows), DocumentKind.DOCUMENT)
        val signDeadline = System.currentTimeMillis() + 10_000
        while (signing.getSigningLiveData().value !is ScaOperationResult.Success && System.currentTimeMillis() < signDeadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val signed = ((signing.getSigningLiveData().value as ScaOperationResult.Success).data as SignOperation.ConfirmOperation<*>).data as SigningResult
        assertEquals(null, signed.error)
        val deposit = server.state.list("deposits").single { it["cibAppKey"] == appKey }
        assertEquals(listOf("Equipment fund", "GEL"), listOf(deposit["name"], deposit["ccy"]))
    }
}
