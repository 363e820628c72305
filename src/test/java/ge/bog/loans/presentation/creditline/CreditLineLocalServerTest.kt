/*
 * Builds the credit-line view model on real use cases wired to a LocalBankServer and types an
 * amount. It waits for the remaining limit, then submits the draw-down without confirmation. It
 * then confirms the draw-down with codes taken from the server's SCA endpoint. No Rx scheduler is
 * replaced here, so the local waitFor sleeps and idles the main looper until each result lands.
 * The final checks read both the refetched loan and the server's own state, so they see what the
 * mutation changed on the server.
 */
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
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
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
import signing.ConfirmationModel
import signing.SignOperation
import sso.flow.ScaApi
import sso.type.AuthElementType

/**
 * Draw down a credit line: the credit-line view model shows the limit left after the typed
 * amount (calculateLoanIssuanceAmount) and, once its security step passed, draws it down onto the line's account (ProcessLoanIssuanceMutation) through the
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
        // The SCA chain gets its ScaRepository from FakeLoanRepository.of with an empty answer
        // map. The confirmation codes come from ScaApi further down instead.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val loans = LoanByKeyUseCase(repository)
        // The loan is fetched once, blocking, before the view model exists, because the view model
        // takes the loan object itself rather than its key.
        val viewModel = CreditLineViewModel(loans.fetchLoanByKey(8002L).blockingGet(), CalculateLoanFeeUseCase(repository), SubmitLoanIssuance(repository, sca))
        // Each round sleeps 20 ms so background work can finish, then idles the main looper so
        // posted results land. After 10 s it just returns, and the assertion after it fails.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        viewModel.setPartialAmount(BigDecimal("1500"))
        // compareTo is used, not equals, because BigDecimal.equals also compares scale, so
        // 48500.00 would not equal 48500. With 1500 typed, 48500 left means 50000 was available.
        waitFor { viewModel.getCreditDetails()?.leftAmount?.compareTo(BigDecimal("48500")) == 0 }
        assertEquals(0, BigDecimal("48500").compareTo(viewModel.getCreditDetails()?.dailyLeftAmount))

        // The safe casts make this null for any state other than a successful ConfirmOperation.
        // The last cast still throws if data is a non-null value of another type.
        fun outcome() = ((viewModel.getProcessResult().value as? ScaOperationResult.Success)?.data as? SignOperation.ConfirmOperation<*>)?.data as OperationResult?
        // Without its security step the draw-down is refused; confirmed with the one-time code, it is made.
        viewModel.submitLoanIssuance()
        // Waits both for the mutation to reach the server and for the view model to publish a
        // result, so the refusal is checked against a real answer.
        waitFor { server.receivedCalls.any { it.first == "ProcessLoanIssuanceMutation" } && viewModel.getProcessResult().value != null }
        // The check passes for both a false and a null outcome.
        assertTrue(outcome()?.isSuccess != true)
        val scaServer = ScaApi(ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl("${server.baseUrl}sso/graphql").build())
        val operation = scaServer.initOperation("loansMutation_processLoanIssuance", hashMapOf<String, Any>("loanKey" to 8002L), false).blockingGet()
        val step = scaServer.verify(operation.operationId, AuthElementType.OTP, "1234").blockingGet().response
        viewModel.processConfirmation(ConfirmationModel(operation.operationId, step.operationReference!!, step.scaAuthCode!!, null), null)
        waitFor { outcome()?.isSuccess == true }
        assertTrue(outcome()!!.isSuccess == true)
        val after = loans.fetchLoanByKey(8002L).blockingGet()
        // Both comparisons sit in one list, so a failure shows both values at once.
        assertEquals(listOf(0, 0), listOf(BigDecimal("48500").compareTo(after.availableAmount), BigDecimal("31500").compareTo(after.disbursedLimit)))
        // The drawn amount is credited to the credit line's account.
        assertEquals(0, BigDecimal("14000").compareTo(server.state.account(5001L)["currentBalance"] as BigDecimal))
    }
}
