/*
 * Builds the deposit service chain directly over the local server's Apollo client and opens the
 * details view model on deposit 7002 of the list [7001, 7002]. It then switches pages with
 * selectPosition and polls for each page's details before checking the title, goal eligibility,
 * the deposit account and the contract bytes.
 */
package ge.bog.deposits.presentation.details

import android.app.Application
import android.os.Looper
import app.deposit.ApolloDepositRepository
import app.deposit.CheckoutStore
import app.deposit.DepositServiceImpl
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.mapper5.DepositMapper
import deposit4.DepositDetailUseCase
import ge.bog.deposits.presentation.goal.DepositGoalEligibility
import ge.bog.deposits.presentation.goal.DepositGoalViewModel.State
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.SignRowMapper
import java.math.BigDecimal

/**
 * Deposit details: swiping to a deposit loads its details through the app's use case,
 * deposit service and Apollo repository from the local stand-in of the GraphQL API; a goal deposit
 * offers its savings goal, another deposit does not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls up to 400 times with a 25 ms sleep, roughly 10 s. It returns only when the Success
     * carries the requested key, so a leftover result from the previous page is not accepted.
     * Otherwise it throws with the last value.
     */
    private fun awaitDeposit(viewModel: DepositDetailsViewModel, key: Long) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((viewModel.getDepositDetailsLiveData().value as? ViewResult.Success)?.data?.depositKey == key) return
            Thread.sleep(25)
        }
        throw AssertionError("Deposit $key not shown: ${viewModel.getDepositDetailsLiveData().value}")
    }

    @Test
    fun swipedDepositShowsItsDetailsAndGoal() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val resultMapper = ResultMapper()
        val service = DepositServiceImpl(
            ApolloDepositRepository(factory, factory),
            DepositMapper(ContractMapper(resultMapper), resultMapper, SignRowMapper(), server.baseUrl + "files/"),
            CheckoutStore()
        )
        // 7002 is at index 1 of the list, so the page LiveData's second value is 1 straight after
        // construction.
        val viewModel = DepositDetailsViewModel(
            7002L, listOf(7001L, 7002L), DepositDetailUseCase(service), DepositGoalEligibility(), NavigationRouterImpl(emptyMap())
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewModel.getDepositPageLiveData().value?.second)

        viewModel.selectPosition(1)
        awaitDeposit(viewModel, 7002L)
        assertEquals("GE00LB0000000000000702", viewModel.depositTitle)
        // 7002 is not a goal deposit, so the goal state is Ineligible.
        assertEquals(State.Ineligible, viewModel.state.value)

        viewModel.selectPosition(0)
        awaitDeposit(viewModel, 7001L)
        assertEquals("GE00LB0000000000000701", viewModel.depositTitle)
        // The deposit's own account takes its Add money; its contract is served at its link.
        assertEquals("GE00LB0000000000000701", viewModel.currentDepositDetails?.depositAccount?.accountNumber)
        // Decoding as ISO_8859_1 maps each byte to one character, so the binary PDF body reads
        // cleanly and its "%PDF" header can be checked.
        assertTrue(java.net.URL(viewModel.currentDepositDetails?.contractUrl).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
        // compareTo is used instead of equals so that a different scale, such as 30000.00, still
        // matches.
        assertEquals(0, BigDecimal("30000").compareTo((viewModel.state.value as State.Eligible).depositGoal?.amount))
    }
}
