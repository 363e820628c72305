package ge.bog.loans.presentation.creditline

import android.app.Application
import android.os.Looper
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loans.LoansRepositoryImpl
import app.loans2.CalculateLoanFeeUseCase
import app.loans2.LoanByKeyUseCase
import app.loans2.SubmitLoanIssuance
import app.model.operation.OperationResult
import app.sca.ScaRepository
import java.math.BigDecimal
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
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca2.ScaOperationResult
import signing.SignOperation

/**
 * Draw down a credit line (job 48): the credit-line view model shows the limit left after the typed
 * amount (calculateLoanIssuanceAmount) and draws it down (ProcessLoanIssuanceMutation) through the
 * app's use cases, loans repository and Apollo data source from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditLineLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun drawnAmountLeavesTheRestOfTheLimit() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val loans = LoanByKeyUseCase(repository)
        val viewModel = CreditLineViewModel(loans.fetchLoanByKey(8002L).blockingGet(), CalculateLoanFeeUseCase(repository), SubmitLoanIssuance(repository, sca))
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        viewModel.setPartialAmount(BigDecimal("1500"))
        waitFor { viewModel.getCreditDetails()?.leftAmount?.compareTo(BigDecimal("48500")) == 0 }
        assertEquals(0, BigDecimal("48500").compareTo(viewModel.getCreditDetails()?.dailyLeftAmount))

        viewModel.submitLoanIssuance()
        waitFor { viewModel.getProcessResult().value is ScaOperationResult.Success }
        val result = viewModel.getProcessResult().value as ScaOperationResult.Success
        assertTrue(((result.data as SignOperation.ConfirmOperation<*>).data as OperationResult).isSuccess == true)
        val after = loans.fetchLoanByKey(8002L).blockingGet()
        assertEquals(listOf(0, 0), listOf(BigDecimal("48500").compareTo(after.availableAmount), BigDecimal("31500").compareTo(after.disbursedLimit)))
    }
}
