/*
 * Builds SelveViaViewModel over loan and account repositories that talk to a local server, then
 * drives it under Robolectric by idling the main looper and polling its LiveData. One test sets
 * the offer's decision to ACTIVATED in the server state before the view model exists, and expects
 * both the details error and an empty list of approved loans. The other walks the form from the
 * loaded offer, through account, period, term, purpose and amount, to a submitted calculation and
 * the request built from it. Only the IO scheduler is swapped; main-thread delivery still goes
 * through the real looper.
 */
package cydeto

import android.app.Application
import android.os.Looper
import app.account.mapper.AccountMapper
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.LoanDecisionUseCase
import app.loans2.LoanResponseUseCase
import app.mapper4.BackgroundMapper
import app.offer.OfferInput
import app.selvevia.SelveViaAccountsViewModel
import app.transfers.fetch.CurrencyAccountsFetcher
import ge.bog.shared.ViewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import ge.bog.loans.domain.model.GarreZoActivationDetailsException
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

/**
 * Activating a digital loan: the activation screen's view model, joined as the app
 * component joins it for GarreZoActivationFragment, loads the offer the user responded to
 * (GetGarreZoActivationDetailsQuery) and the payout accounts in its currency from the local
 * stand-in of the GraphQL API; the loan picked on it is calculated (CalculateSelveViaQuery) and
 * handed to SelveViaFragment with its decision; once activated, the landing offers it no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarreZoActivationLocalServerTest {

    /**
     * A new server for each test instance, so the state edit in one test does not reach the other.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Answers reach the view model on the main looper, as on a device: it sets its state there.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the global IO handler so it does not leak into other test classes.
        RxJavaPlugins.reset()
    }

    /**
     * Polls up to 500 times, 20 ms apart, and returns the data of the first Success it sees. A
     * Loading or Error value keeps it waiting, so an Error only surfaces at the end, as the
     * AssertionError showing the last value.
     */
    private fun <T> await(read: () -> ViewResult<T>?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (read() as? ViewResult.Success)?.let { return it.data }
            Thread.sleep(20)
        }
        throw AssertionError("No answer: ${read()}")
    }

    /**
     * Each call builds a fresh factory and fresh repositories. OfferInput(660101L, 1L) names the
     * offer whose decision the first test edits.
     */
    private fun viewModel(): SelveViaViewModel {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val loans = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        return SelveViaViewModel(
            OfferInput(660101L, 1L),
            SelveViaAccountsViewModel(CurrencyAccountsFetcher(ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl))))),
            LoanResponseUseCase(loans), LoanDecisionUseCase(loans)
        )
    }

    @Test
    fun anActivatedOfferGivesTheBanksMessageAsTheDetailsError() {
        // The edit comes before viewModel(), so the very first details request already sees
        // ACTIVATED. offerNo is read through Number.toLong because the map value may be an Int or
        // a Long. first throws if no decision matches.
        server.state.loanDecisions.first { (it["offerNo"] as? Number)?.toLong() == 660101L }["status"] = "ACTIVATED"
        val viewModel = viewModel()

        // Idles only while no Error has arrived; once it does, the remaining passes do nothing. On
        // timeout nothing throws here, and the cast on the next line fails instead.
        repeat(500) { if (viewModel.activationDetailsLiveData.value !is ViewResult.Error) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val error = (viewModel.activationDetailsLiveData.value as ViewResult.Error).error
        assertEquals("The loan has already been activated", (error as GarreZoActivationDetailsException).message)
        // The loan landing no longer offers the activated offer among the approved ones.
        val factory = DirectApolloRxFactory(localApolloClient(server))
        // A second repository over the same server state shows that the activation also changes
        // the loan catalog.
        assertEquals(emptyList<Any>(), LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl)).getLoanCatalog().blockingGet().approvedLoans)
    }

    @Test
    fun offerIsShownAndThePickedLoanIsCalculated() {
        val viewModel = viewModel()

        val offer = await { viewModel.activationDetailsLiveData.value }
        // compareTo ignores scale, so 1000 and 1000.00 both give 0; a list of two zeros means both
        // bounds match.
        assertEquals(listOf(0, 0), listOf(BigDecimal("1000").compareTo(offer.minAmount), BigDecimal("30000").compareTo(offer.maxAmount)))
        assertEquals(listOf(12, 24), viewModel.eligibleAccounts.map { it.term })
        assertEquals(listOf(5, 15, 25), viewModel.getPaymentDays().map { it.paymentDay })
        val accounts = await { viewModel.accountsLiveData.value }
        assertEquals(listOf(5001L, 5002L), accounts.map { it.mainAccountKey })

        // accounts[1] is the account with key 5002, the same key expected as mainAccountKey in the
        // request below.
        viewModel.selectAccount(accounts[1])
        viewModel.setSelectedPeriod(12)
        viewModel.selectTerm(15)
        viewModel.setSelectedPurpose(viewModel.getRateOptions().first())
        viewModel.setAmount(BigDecimal("12000"))
        assertTrue(viewModel.isCanSubmit)
        viewModel.submit()

        val calculation = await { viewModel.calculationResultLiveData.value }
        assertEquals(0, BigDecimal("1100.16").compareTo(calculation.pmtAmount))
        assertEquals(0, BigDecimal("120.00").compareTo(calculation.comisAmount))
        val next = viewModel.createRequest(calculation)
        // The request carries the picked account, the decision number and scheme from the server,
        // and the 12-month period, not the payment day 15.
        assertEquals(listOf<Any?>(5002L, 880001L, "DIGITAL_OFFER", 12), listOf(next.mainAccountKey, next.decisionNo, next.decisionScheme, next.term))
        assertTrue(next.data.decisionId != null)
    }
}
