package ge.bog.loans.presentation.digital.details

import android.app.Application
import android.os.Looper
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.GetLoanTypeDetails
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
 * Digital loan offer info: the offer screen's view model shows the terms of the chosen
 * loan product through the app's use case, loans repository, mapper and Apollo data source from the
 * local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarreZoDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun offerShowsTheLoanProductsTerms() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val viewModel = GarreZoDetailsViewModel("DIGITAL_BUSINESS_LOAN", GetLoanTypeDetails(repository))
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value is ViewResult.Success) return@repeat
            Thread.sleep(25)
        }

        val offer = (viewModel.state.value as ViewResult.Success).data
        assertEquals("Digital business loan", offer.title)
        assertEquals(0, BigDecimal("100000").compareTo(offer.maxAmount))
        assertEquals(listOf("Up to 36 months", "14.5%", "15.9%", "GEL"), listOf(offer.term, offer.interestRate, offer.effectiveRate, offer.ccy))
    }
}
