/*
 * Builds PayLoanViewModel over fake loan and transfer repositories, answering named calls with the
 * lambdas given here, and makes Rx schedulers synchronous so each step finishes before the next
 * assertion. The loan's repayment details and its account load when the view model is made. The
 * test then chooses an account and calls payLoan, and every request handed to initiateLoanPayment
 * is recorded in sent. The first test checks the request built from the loaded details and that
 * the payment result is passed on as the very same object. The second checks that a typed amount
 * is sent and that a failed call becomes an error.
 */
package ge.bog.loans.presentation.payment

import accountpicker.model.Account
import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanPaymentArguments
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPaymentType
import app.loan7.LoanRepaymentDetails
import app.loans2.PrepayLoan
import app.loans2.SubmitLoanPayment
import app.model.operation.OperationResult
import app.sca.ScaRepository
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repayment.LoanRepaymentViewModel
import loan.repository.FakeLoanRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.PaymentSourceAccountUseCase
import repository.TransferRepository
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca2.ScaOperationResult
import signing.SignOperation
import java.math.BigDecimal

/**
 * Pay the current instalment: the amount due loaded for the loan and the chosen account
 * go to the payment call; its result or failure reaches the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayLoanViewModelTest {

    /**
     * The one account offered; its key 55 is what the request must carry as the paying account.
     */
    private val account = Account(BigDecimal("900"), "GEL", "Main", null, null, "GE00BG0000000000000001",
        55L, null, true, false, false, false, null, null)
    /**
     * Repayment details whose 310.40 is the amount a full payment must send.
     */
    private val details = LoanRepaymentDetails("GEL", BigDecimal.ZERO, BigDecimal("310.40"), BigDecimal("10.40"),
        BigDecimal.ZERO, BigDecimal("300"), emptyList(), emptyList(), emptyList(), emptyList())
    /**
     * Requests seen by initiateLoanPayment; JUnit makes a fresh instance for each test, so the
     * list starts empty every time.
     */
    private val sent = mutableListOf<LoanPaymentRequest>()

    @Before
    fun setUp() {
        // Io and main-thread work run on the calling thread, so results are ready once a call
        // returns; tearDown restores the defaults for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun viewModel(payment: Single<OperationResult>): PayLoanViewModel {
        // initiateLoanPayment's second argument is the request; it is stored, then the given
        // payment outcome is returned.
        val loans = FakeLoanRepository.loans(mapOf(
            "repayLoan" to { _ -> Single.just(details) },
            "initiateLoanPayment" to { args -> sent.add(args[1] as LoanPaymentRequest); payment },
        ))
        val transfers = FakeLoanRepository.of(TransferRepository::class.java,
            mapOf("fetchByLoanKey" to { _ -> Single.just(listOf(account)) }))
        // An SCA chain over a ScaRepository given no answers.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        return PayLoanViewModel(LoanPaymentArguments(7L, "GEL"), SubmitLoanPayment(loans, sca),
            LoanRepaymentViewModel(PrepayLoan(loans), PaymentSourceAccountUseCase(transfers)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fullPaymentOfTheAmountDueIsSentFromTheChosenAccount() {
        val paid = OperationResult(true, "Paid", 0, OperationResult.OperationResultStatus.SUCCESS, "DONE")
        val viewModel = viewModel(Single.just(paid))
        // Runs what the view model posted to the main looper while loading, before an account is
        // chosen.
        idle()
        // single() fails unless exactly one account is offered.
        viewModel.selectAccount(viewModel.getAvailableAccounts().single())
        viewModel.payLoan()
        idle()

        assertEquals(listOf(LoanPaymentRequest(LoanPaymentType.FULL, 7L, 55L, "GEL", BigDecimal("310.40"))), sent)
        val result = viewModel.getPayLoanResult().value as ScaOperationResult.Success
        // assertSame: the bank's OperationResult reaches ConfirmOperation as the same object, not
        // a rebuilt one.
        assertSame(paid, (result.data as SignOperation.ConfirmOperation<*>).data)
    }

    @Test
    fun failedPaymentReachesTheScreenAsAnError() {
        val viewModel = viewModel(Single.error(RuntimeException("declined")))
        idle()
        viewModel.selectAccount(account)
        // A principal payment of 50: the typed amount, not the details' 310.40, goes into the
        // request.
        viewModel.payLoan(LoanPaymentType.PRINCIPAL, BigDecimal("50"))
        idle()

        assertEquals(BigDecimal("50"), sent.single().amount)
        val result = viewModel.getPayLoanResult().value
        assertTrue(result is ScaOperationResult.Error)
        // The error carries the payment call's exception message unchanged.
        assertEquals("declined", (result as ScaOperationResult.Error).error.message)
    }
}
