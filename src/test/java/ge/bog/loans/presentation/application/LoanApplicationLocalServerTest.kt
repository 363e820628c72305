/*
 * Runs LoanApplicationViewModel against LocalBankServer through the app's real chain: use cases,
 * LoansRepositoryImpl, ApolloLoanRepository and an Apollo client pointed at the server. The test
 * first waits for the form data to arrive. It then sets a currency, an amount and form validity,
 * submits, and waits for the create result. The waits are polling loops that idle the main looper
 * until the condition holds or 10 seconds pass.
 */
package ge.bog.loans.presentation.application

import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanSubjects
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.LoanInfoUseCase
import app.loans2.LoanListUseCase
import app.loans2.LoanOptionsUseCase
import app.loans2.LoanSummaryUseCase
import app.loans2.SubmitLoanApplicationUseCase
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import java.math.BigDecimal
import loan.LoanInfoViewModel
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Apply for a branch loan: the application form loads the loan currencies and the
 * company's banker; once a currency, an amount and the consent are given, the application is
 * registered at the bank. Through the application view model, the app's use cases, loans
 * repository and Apollo data source, from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanApplicationLocalServerTest {

    /**
     * JUnit 4 creates a fresh instance for each test method, so each test starts its own server
     * and stopServer shuts it down afterwards.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun filledFormRegistersTheApplicationWithTheBanker() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        // One factory fills both of ApolloLoanRepository's constructor arguments, and
        // LoanResultMapper is given the server's base URL.
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val viewModel = LoanApplicationViewModel(
            LoanListUseCase(repository), LoanSummaryUseCase(repository), LoanOptionsUseCase(repository),
            SubmitLoanApplicationUseCase(repository), LoanInfoViewModel(LoanInfoUseCase(repository), LoanSubjects()),
        )
        // An empty observer keeps formValidLiveData active for the whole test.
        viewModel.formValidLiveData.observeForever { }
        // Each pass sleeps and then idles the main looper so that posted values get delivered.
        // After 10 seconds the loop stops and the next assertion decides the outcome.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        waitFor { viewModel.formDataLiveData.value is RequestResult.Success }
        val form = (viewModel.formDataLiveData.value as RequestResult.Success).data
        assertEquals(listOf("GEL", "USD"), form.currencies.map { it.ccy })
        assertEquals("Nino Beridze", viewModel.bankerName)

        // Index 1 is "USD", taken from the currency list checked above.
        viewModel.setCurrency(form.currencies[1])
        viewModel.setAmount(BigDecimal("40000"))
        // Setting a currency and an amount does not by itself make the form valid. isFormValid
        // only flips once setFormValid(true) is called.
        assertFalse(viewModel.isFormValid)
        viewModel.setFormValid(true)
        assertTrue(viewModel.isFormValid)
        viewModel.submit()
        waitFor { viewModel.createLoanLiveData.value is ViewResult.Success }
        // The create result arrives wrapped in ViewResult.Success, and the registration outcome is
        // read from its data's isSuccess.
        assertEquals(true, (viewModel.createLoanLiveData.value as ViewResult.Success).data.isSuccess)
    }
}
