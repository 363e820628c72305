package ge.bog.loans.presentation.loanofferdetails

import android.app.Application
import android.os.Looper
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.GetLoanStatus
import app.loans2.LoanDetailsUseCase
import app.loans2.RefreshLoanOfferDetailsUseCase
import app.loan7.LoanOfferDetails
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Pre-approved loan offer: the offer screen's view model, joined as the app joins it
 * (the sign check, then the offer's details, through LoansRepositoryImpl and ApolloLoanRepository),
 * shows an offered loan's total repayment and effective rate as the bank works them out from amount, rate and term;
 * a loan the bank no longer offers is shown as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanOfferDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    private fun open(loanKey: Long): ViewResult<LoanOfferDetails>? {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val loans = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val viewModel = LoanOfferDetailsViewModel(loanKey, RefreshLoanOfferDetailsUseCase(GetLoanStatus(loans), LoanDetailsUseCase(loans)))
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.detailsLiveData.value
            if (state is ViewResult.Success || state is ViewResult.Error) return state
            Thread.sleep(25)
        }
        return viewModel.detailsLiveData.value
    }

    @Test
    fun offeredLoanShowsItsTotalRepayment() {
        // 25,000 GEL at 12% a year over 24 months: 24 instalments of 1,176.84.
        val offer = (open(8101L) as ViewResult.Success).data
        assertEquals("GEL", offer.loanCcy)
        assertEquals(0, BigDecimal("28244.16").compareTo(offer.totalPayment))
        // Its effective rate: 1% a month compounded over a year, (1.01^12 - 1) = 12.68%.
        assertEquals(0, BigDecimal("12.68").compareTo(offer.irr))

        assertTrue(open(8199L) is ViewResult.Error)
    }
}
