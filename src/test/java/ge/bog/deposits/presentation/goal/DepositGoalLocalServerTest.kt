/*
 * Builds the deposit service over the local server and fetches deposit 7001 synchronously to seed
 * the goal view model in edit mode. It then saves a new amount under request code 101 and deletes
 * the goal, whose result carries code 103. After each step it waits for the Success with that code
 * and reads the details back from the server.
 */
package ge.bog.deposits.presentation.goal

import android.app.Application
import android.os.Looper
import app.common.ContextResources
import app.deposit.ApolloDepositRepository
import app.deposit.CheckoutStore
import app.deposit.DepositServiceImpl
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.mapper5.DepositMapper
import app.model.operation.OperationResult
import androidx.test.core.app.ApplicationProvider
import deposit4.DepositDetailUseCase
import deposit4.GetAppDepositsUseCase
import deposit4.OpenDepositUseCase
import ge.bog.shared.RequestResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.SignRowMapper
import java.math.BigDecimal

/**
 * Set or edit a savings goal: the goal screen's view model, opened on a deposit's goal and
 * joined as the app joins it (its use cases over the deposit service and ApolloDepositRepository:
 * AddEditPurposeDataMutation), saves a new goal amount and then removes the goal, against the local
 * stand-in of the GraphQL API; the deposit's details show each change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositGoalLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls depositGoal up to 400 times with a 25 ms sleep, returning only a Success whose
     * requestCode matches. An earlier result with a different code is ignored. It throws with the
     * last value if nothing matches in time.
     */
    private fun DepositGoalViewModel2.await(requestCode: Int): OperationResult {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (depositGoal.value as? RequestResult.Success)?.takeIf { it.requestCode == requestCode }?.let { return it.data }
            Thread.sleep(25)
        }
        throw AssertionError("No result for $requestCode: ${depositGoal.value}")
    }

    @Test
    fun editedGoalIsSavedAndARemovedOneIsGone() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val resultMapper = ResultMapper()
        val service = DepositServiceImpl(
            ApolloDepositRepository(factory, factory),
            DepositMapper(ContractMapper(resultMapper), resultMapper, SignRowMapper(), server.baseUrl),
            CheckoutStore()
        )
        val details = DepositDetailUseCase(service)
        // The view model's input needs goal info, which the !! requires deposit 7001 to have.
        val deposit = details.fetchDepositDetail(7001L).blockingGet()
        val viewModel = DepositGoalViewModel2(
            DepositGoalContract.Input(deposit.depositGoalInfo!!, deposit.cibAppKey, DepositGoalContract.Mode.EDIT_GOAL),
            ContextResources(ApplicationProvider.getApplicationContext()),
            OpenDepositUseCase(service), GetAppDepositsUseCase(service)
        )

        // The amount set here is what savePurpose sends; the later read-back of 45000 depends on
        // it.
        viewModel.depositAmount = BigDecimal("45000")
        viewModel.savePurpose(101)
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, viewModel.await(101).resultStatus)
        // Fetching again from the server, not from the view model, shows the change was stored.
        // The purpose key stays EQUIPMENT, so editing the amount leaves the purpose unchanged.
        val saved = details.fetchDepositDetail(7001L).blockingGet().depositGoalInfo?.depositGoal
        assertEquals(0, BigDecimal("45000").compareTo(saved?.amount))
        assertEquals("EQUIPMENT", saved?.purpose?.key)

        // deleteGoal takes no request code, yet its result arrives under code 103.
        viewModel.deleteGoal()
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, viewModel.await(103).resultStatus)
        // Once the goal is removed, the re-fetched details carry no goal amount.
        assertNull(details.fetchDepositDetail(7001L).blockingGet().depositGoalInfo?.depositGoal?.amount)
    }
}
