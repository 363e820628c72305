package ge.bog.loans.presentation.landing

import android.app.Application
import android.os.Looper
import app.applicationtypes.ApplicationTypeChecker
import app.applicationtypes.ViewableApplicationTypes
import app.benefitlist.BenefitListSource
import app.hilt.loans.LoanSubjects
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loan7.GarreZoStatus
import app.loans.LoansRepositoryImpl
import app.loans2.GetLoanOffers
import app.loans2.LoanInfoUseCase
import app.loans2.LoanProductsUseCase
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import loan.LoanInfoViewModel
import loan.LoanOffersViewModel
import loan.repository.FakeLoanRepository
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
import ui.loan.LoanStatusUpdates

/**
 * Loan landing: the landing view model loads the digital loans by their state
 * (getLoanBannerOffers), the pre-approved offers (GetLoanOffers) and the loan banner (getLoanInfo)
 * through the app's use cases, delegates, loans repository and Apollo data source from the local
 * stand-in of the GraphQL API, and shows the landing with its offers section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanLandingLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun landingShowsTheDigitalLoansOffersAndBanner() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val subjects = LoanSubjects()
        // The lead permission is given by the caller, so the application types are never asked for.
        val viewModel = LoansLandingViewModel(
            false,
            ApplicationTypeChecker(ViewableApplicationTypes(FakeLoanRepository.of(BenefitListSource::class.java, emptyMap()))),
            GetLoanOffers(repository),
            LoanInfoViewModel(LoanInfoUseCase(repository), subjects),
            LoanOffersViewModel(LoanProductsUseCase(repository), subjects),
            LoanStatusUpdates(),
        )
        viewModel.visibility.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.renleRioData.value !is ViewResult.Success || viewModel.getLoanOffers().value !is ViewResult.Success ||
                viewModel.getLoanInfo().value !is RequestResult.Success) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val loans = (viewModel.renleRioData.value as ViewResult.Success).data
        assertEquals(listOf("Digital business loan"), loans.newLoans.map { it.title })
        assertEquals(listOf(GarreZoStatus.PENDING), loans.pendingLoans.map { it.status })
        assertEquals(listOf(8101L), (viewModel.getLoanOffers().value as ViewResult.Success).data.map { it.loanKey })
        assertEquals("Your financial limit is 60,000 GEL", (viewModel.getLoanInfo().value as RequestResult.Success).data.offerText)
        // Without the lead permission the offers section stays for the digital loan on offer.
        assertTrue(viewModel.visibility.value == true && viewModel.isOffersVisible && viewModel.isContentVisible)
    }
}
