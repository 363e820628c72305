/*
 * Builds CreditLinePrepaymentViewModel over a fake loan repository whose repayLoan returns fixed
 * details and a transfer repository with no accounts. Rx work runs synchronously. The test then
 * changes the amount, the ticked parts and the prepayment type, and reads totalPayment after each
 * change.
 */
package ge.bog.loans.presentation.prepayment.creditline

import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanPaymentArguments
import app.loan7.LoanRepaymentDetails
import app.loans2.PrepayLoan
import app.loans2.SubmitLoanPayment
import app.sca.ScaRepository
import app.validation2.ChipMode
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repayment.LoanRepaymentViewModel
import loan.repository.FakeLoanRepository
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.math.BigDecimal

/**
 * Credit-line prepayment: the total adds the loan's commission and penalty to the typed
 * amount (or to the principal for a full prepayment), and the interest only when it is ticked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditLinePrepaymentViewModelTest {

    @Before
    fun setUp() {
        // Io and main-thread work run on the calling thread; tearDown resets both so later tests
        // get the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun totalFollowsTheChosenPrepaymentParts() {
        // The figures the totals are built from: 2 and 1 go into every total, 5 only while it is
        // ticked, and 300 takes the typed amount's place for a full prepayment.
        val details = LoanRepaymentDetails("GEL", BigDecimal("2"), BigDecimal("308"), BigDecimal("5"),
            BigDecimal("1"), BigDecimal("300"), emptyList(), emptyList(), emptyList(), emptyList())
        val loans = FakeLoanRepository.loans(mapOf("repayLoan" to { _ -> Single.just(details) }))
        val transfers = FakeLoanRepository.of(TransferRepository::class.java,
            mapOf("fetchByLoanKey" to { _ -> Single.just(emptyList<Any>()) }))
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val viewModel = CreditLinePrepaymentViewModel(LoanPaymentArguments(9L, "GEL"), SubmitLoanPayment(loans, sca),
            LoanRepaymentViewModel(PrepayLoan(loans), PaymentSourceAccountUseCase(transfers)))
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        // With the 5 counted by default: 100 + 2 + 1 + 5 = 108.
        viewModel.setAmount(BigDecimal("100"))
        idle()
        assertEquals(BigDecimal("108"), viewModel.totalPayment)

        // Unticked, the 5 drops out: 100 + 2 + 1 = 103.
        viewModel.setFullPaymentChecked(false)
        idle()
        assertEquals(BigDecimal("103"), viewModel.totalPayment)

        // FULLY swaps the typed 100 for 300: 300 + 2 + 1 = 303, with the 5 still left out. The
        // total is read without idling, so it is updated within the call itself.
        viewModel.setPrepaymentType(ChipMode.FULLY)
        assertEquals(BigDecimal("303"), viewModel.totalPayment)
    }
}
