package app.di3

import android.app.Application
import android.os.Looper
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.CalculateLoanPaymentsUseCase
import app.loans2.GetLoanConditions
import garrezo.GarreZoRequest
import ge.bog.shared.ViewResult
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
import java.math.BigDecimal

/**
 * Digital loan application, calculator step: the calculator's view model loads the loan
 * product's conditions, and an amount and term in range give the monthly payment, through the
 * app's use cases, loans repository, mapper and Apollo data source from the local stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarreZoCalculatorLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    private fun idleUntil(done: () -> Boolean) = repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }

    @Test
    fun amountAndTermGiveTheMonthlyPayment() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val viewModel = GarreZoViewModel(GarreZoRequest("DIGITAL_BUSINESS_LOAN"), GetLoanConditions(repository), CalculateLoanPaymentsUseCase(repository))
        // The amount range follows the loan info while observed, as the calculator page does.
        viewModel.amountRangeData.observeForever { }
        idleUntil { viewModel.loanInfoData.value is ViewResult.Success }
        assertEquals(listOf(12, 24, 36), viewModel.loanTermOptionsList.map { it.term })

        viewModel.setLoanTerm(12)
        viewModel.amount = BigDecimal("10000")
        idleUntil { (viewModel.loanPaymentData.value as? ViewResult.Success)?.data?.loanPayment?.signum() == 1 }

        assertEquals(true, viewModel.submitEnabledData.value)
        assertEquals(BigDecimal("900.23"), (viewModel.loanPaymentData.value as ViewResult.Success).data.loanPayment)
    }
}
