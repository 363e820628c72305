package ge.bog.loans.presentation.prepayment.businessloan

import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.hilt.loans.LoanPaymentArguments
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.GetLoanByKey
import app.loans2.PrepayLoan
import app.loans2.SubmitEarlyRepayment
import app.mapper4.BackgroundMapper
import app.sca.ScaRepository
import ge.bog.shared.ViewResult
import loan.repayment.LoanRepaymentViewModel
import loan.repository.FakeLoanRepository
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
import payments.PaymentSourceAccountUseCase
import repository.ApolloTransferRepository
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import java.math.BigDecimal

/**
 * Prepay a business loan: the prepayment screen's view model, joined as the app joins it
 * (its use cases over LoansRepositoryImpl and ApolloLoanRepository, the repayment delegate over
 * ApolloTransferRepository), loads how much of the loan may be prepaid, then shows what a typed
 * amount is made of (calculateLoanRepayment, as the bank computes it from the loan's rate and fee)
 * and flags an amount above the allowed limit; against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessLoanPrepaymentLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out")
    }

    @Test
    fun typedAmountShowsItsPrincipalInterestAndFee() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val loans = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        // Prepaying is not confirmed here, so the SCA step is never asked for anything.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val viewModel = BusinessLoanPrepaymentViewModel(
            LoanPaymentArguments(8001L, "GEL"), GetLoanByKey(loans), PrepayLoan(loans), SubmitEarlyRepayment(loans, sca),
            LoanRepaymentViewModel(PrepayLoan(loans), PaymentSourceAccountUseCase(
                ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))))
        )
        viewModel.getResultLiveData().observeForever { }
        idleUntil { viewModel.getResultLiveData().value is ViewResult.Success }

        viewModel.setPrepaymentAmount(BigDecimal("10000"))
        idleUntil { viewModel.getDetailsLiveData().value is ViewResult.Success }
        val details = (viewModel.getDetailsLiveData().value as ViewResult.Success).data
        // 10,000 GEL of a 13.2% loan: a month's interest of 110.00 and the 1% prepayment fee of 100.00.
        assertEquals(listOf(LoanDetailType.PRINCIPAL_AMOUNT, LoanDetailType.INTEREST_AMOUNT, LoanDetailType.COMMISSION_AMOUNT), details.map { it.item })
        assertEquals(listOf("10000", "110.00", "100.00").map(::BigDecimal).map { it.stripTrailingZeros() },
            details.map { it.totalValue!!.stripTrailingZeros() })
        assertEquals(false, viewModel.isExceedsLimit())

        // The whole payoff (32,450.00 with a month's interest of 356.95) is within the limit; more is not.
        viewModel.setPrepaymentAmount(BigDecimal("32806.95"))
        assertEquals(false, viewModel.isExceedsLimit())
        viewModel.setPrepaymentAmount(BigDecimal("40000"))
        assertEquals(true, viewModel.isExceedsLimit())
    }
}
