/*
 * Runs the financial-limit loan's signing flow against a bank server started for each test. A loan
 * decision is submitted and its activation result awaited, and its id is put into the request.
 * That request is used to generate the pre-contract, whose served PDF bytes are checked for a
 * well-formed cross-reference table. The view model then signs with the contract's fileId, and the
 * account balance and loan list are compared before and after. Rx work runs inline, and the
 * signing result is polled while the main looper is idled.
 */
package loan.evvavia

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.ContextResources
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loan7.CheckLoanInfoInput
import app.loan7.EvvaVia
import app.loan7.ProcessLoanResult
import app.loans.LoansRepositoryImpl
import app.loans2.GenerateLoanEvvaViaPdfUseCase
import app.loans2.GenerateLoanEvvaViaUseCase
import app.loans2.LoanOperationResultUseCase
import app.loans2.SubmitLoanDecisionUseCase
import app.loans2.SubmitLoanOperation
import app.loans2.WaitForLoanOperationResultUseCase
import app.pdf.PdfDocumentLoader
import app.pdf2.DocumentDownloader
import app.pdf2.PdfPageRenderer
import app.sca.ScaRepository
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import loan.repository.FakeLoanRepository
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
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca2.ScaOperationResult
import signing.SignOperation

/**
 * Signing a financial-limit loan's contract: the pre-contract is made for the decision's
 * loan (GenerateLoanEvvaViaQuery) as a PDF file, and the contract screen's view model, joined as the app
 * component joins it, signs the loan with that pre-contract (ProcessLoanMutation) against the
 * local stand-in of the GraphQL API: the loan opens and its amount less the fee is paid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanEvvaViaLocalServerTest {

    /**
     * A new server is started for each test instance and stopped in tearDown.
     */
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
        // The hooks are reset so these inline schedulers do not reach other test classes.
        RxAndroidPlugins.reset()
    }

    @Test
    fun signedContractOpensTheLoanAndPaysItOut() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        // File URLs are built on the server's files/ path, which the check on the contract's
        // fileUrl depends on.
        val loans = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl + "files/"))
        // The SCA repository is a fake built from an empty map of answers.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val context = ApplicationProvider.getApplicationContext<Application>()
        val contracts = GenerateLoanEvvaViaUseCase(loans)
        val viewModel = LoanEvvaViaViewModelImpl(
            GenerateLoanEvvaViaPdfUseCase(contracts, PdfDocumentLoader(ContextResources(context), DocumentDownloader(context, OkHttpClient()), PdfPageRenderer(context))),
            SubmitLoanOperation(loans, sca)
        )
        // The pre-contract's PDF pages are not rendered here: the screen's loads are not triggered.
        // The loan is the one the person asked for within the limit: its passed check is what the contract and the activation take.
        val checked = SubmitLoanDecisionUseCase(loans).submitLoanDecision(CheckLoanInfoInput(5001, BigDecimal(20_000), "GEL", 24, 15, "WORKING_CAPITAL", null),
            BigDecimal("880002"), "FIN_LIMIT", "activate").flatMap {
            // Submitting only starts the check, so the flow waits for the "activate" operation's
            // result; its id is what the request carries.
            WaitForLoanOperationResultUseCase(LoanOperationResultUseCase(loans)).waitForLoanOperationResult("activate")
        }.blockingGet()
        val request = EvvaVia.LoanEvvaVia(5001L, BigDecimal("880002"), "FIN_LIMIT", checked.id!!, "GEL", BigDecimal("20000"))
        // Never-emitting observables keep the paging loads from starting, so no PDF pages are
        // rendered.
        viewModel.setPagingCallbacksWithArgs(Observable.never(), Observable.never(), request)

        val contract = contracts.generateLoanEvvaVia(request).blockingGet()
        assertEquals("${server.baseUrl}files/upload-${contract.fileId}", contract.fileUrl)
        // The pre-contract is served as a PDF file whose cross-reference table points at each of its objects.
        val pdf = OkHttpClient().newCall(Request.Builder().url(contract.fileUrl!!).build()).execute().body!!.bytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n") && "(Loan agreement 880002: " in pdf)
        // Each in-use cross-reference entry is a ten-digit byte offset, generation 00000 and "n";
        // five are expected.
        val offsets = Regex("(\\d{10}) 00000 n").findAll(pdf).map { it.groupValues[1].toInt() }.toList()
        assertEquals(5, offsets.size)
        // Entry i must point at the start of object i + 1, so the first entry points at "1 0 obj".
        offsets.forEachIndexed { index, at -> assertTrue(pdf.startsWith("${index + 1} 0 obj", at)) }
        // The +1 skips the newline before "xref", so startxref must name the byte offset of the
        // keyword itself.
        assertEquals(pdf.indexOf("\nxref\n") + 1, Regex("startxref\n(\\d+)").find(pdf)!!.groupValues[1].toInt())
        // The balance is read before signing so that only the payout is measured.
        val balanceBefore = server.state.accounts.first { it["accountKey"] == 5001L }["currentBalance"].toString().toBigDecimal()

        // The request is copied with the generated contract's fileId, which generation alone does
        // not fill in.
        viewModel.startProcessLoan(request.copy(fileId = contract.fileId))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s, idling the main looper until the result is a Success.
        while (viewModel.getProcessLoanLiveData().value !is ScaOperationResult.Success && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val result = viewModel.getProcessLoanLiveData().value as ScaOperationResult.Success
        val processed = (result.data as SignOperation.ConfirmOperation<*>).data as ProcessLoanResult
        assertEquals("Loan activated", processed.title)
        assertEquals(true, processed.operationResult.isSuccess)

        val balanceAfter = server.state.accounts.first { it["accountKey"] == 5001L }["currentBalance"].toString().toBigDecimal()
        // A 20000 loan raises the balance by 19900, so 100 is held back.
        assertEquals(0, BigDecimal("19900").compareTo(balanceAfter - balanceBefore))
        // Loans 8001 and 8002 are excluded, so single asserts that exactly one new loan was
        // opened.
        val opened = loans.getLoans().blockingGet().single { it.loanKey !in listOf(8001L, 8002L) }
        assertEquals(0, BigDecimal("20000").compareTo(opened.outstandingAmount))
        assertEquals(0, BigDecimal("984.05").compareTo(opened.nextTotalPayment))
    }
}
