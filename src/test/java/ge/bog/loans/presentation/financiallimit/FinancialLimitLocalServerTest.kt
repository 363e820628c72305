package ge.bog.loans.presentation.financiallimit

import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanSubjects
import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import app.loan7.CheckLoanInfoInput
import app.loan7.LoanResponse
import app.loans.LoansRepositoryImpl
import app.loans2.AwaitLimitLoanDecision
import app.loans2.GetLoanById
import app.loans2.GetLoanOperationResult
import app.loans2.LoanDecisionResultUseCase
import app.loans2.LoanInfoUseCase
import app.loans2.LoanOperationResultUseCase
import app.loans2.SubmitLoanDecisionUseCase
import app.loans2.WaitForLoanOperationResultUseCase
import app.model.operation.OperationResult
import ge.bog.loans.presentation.financiallimit.landing.LimitLoanDecisionViewModel
import ge.bog.shared.RequestResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import app.loan7.FailureReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * A loan within the financial limit against the local stand-in of the GraphQL API,
 * through the loans repository and its Apollo data source: the landing asks for a decision on the
 * instant-loan offer and gets it; the loan asked for is checked against the limit's terms (an amount
 * above what is left is refused), and the application made from a passed check takes its amount
 * off the limit, which the loans banner then names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FinancialLimitLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun decisionCheckAndApplicationUseTheLimit() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
        val landing = LimitLoanDecisionViewModel(null, GetLoanById(repository), GetLoanOperationResult(repository),
            AwaitLimitLoanDecision(LoanOperationResultUseCase(repository)), LoanSubjects())
        landing.getLimitInfoLiveData().observeForever { }
        landing.getLoanDecisionLiveData().observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while (landing.getLimitInfo() == null && System.currentTimeMillis() < deadline) idle()
        landing.requestDecision(landing.getLimitInfo()!!.offers!!.first().offerNo!!)
        while (landing.getLoanDecisionLiveData().value !is RequestResult.Success && System.currentTimeMillis() < deadline) idle()
        val decision = (landing.getLoanDecisionLiveData().value as RequestResult.Success).data
        assertEquals(BigDecimal(880002), decision.decisionNo)

        fun check(amount: Int, id: String): LoanResponse.CheckLimitLoanDecision =
            SubmitLoanDecisionUseCase(repository).submitLoanDecision(CheckLoanInfoInput(5001, BigDecimal(amount), "GEL", 12, 15, "WORKING_CAPITAL", null),
                decision.decisionNo!!, decision.decisionScheme!!, id).flatMap {
                WaitForLoanOperationResultUseCase(LoanOperationResultUseCase(repository)).waitForLoanOperationResult(id)
            }.blockingGet()
        assertEquals(OperationResult.OperationResultStatus.ERROR, check(70_000, "too-much").operationResult.resultStatus)
        val passed = check(5_000, "within")
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, passed.operationResult.resultStatus)
        // A passed check lets the user choose the loan among the decision's (the form opens the decision list for FULL).
        assertEquals(FailureReason.FULL, passed.status)

        val created = LoanDecisionResultUseCase(repository).fetchLoanDecisionResult(decision.decisionNo!!, decision.decisionScheme!!, passed.id!!).blockingGet()
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, created.resultStatus)
        assertEquals(BigDecimal("55000.0"), GetLoanById(repository).getLoanById(null).blockingGet().leftLimit)
        // The loans banner names what is left of the limit.
        assertEquals("Your financial limit is 55,000 GEL", LoanInfoUseCase(repository).fetchLoanInfo().blockingGet().offerText)
        assertEquals("IN_PROGRESS", (server.state.applications.last()["appStatus"] as Map<*, *>)["status"])
    }

    private fun idle() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
