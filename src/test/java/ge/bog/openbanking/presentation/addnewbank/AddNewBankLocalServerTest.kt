/*
 * Builds the bank-list chain by hand against a LocalBankServer, which is started for each test
 * instance and stopped after it. The ResultMapper is given the server's address plus "files/" as
 * its base. With that base, the first bank's logo path becomes a full address under the server.
 * idleUntil runs the main looper until the view model publishes a success value.
 */
package ge.bog.openbanking.presentation.addnewbank

import android.app.Application
import android.os.Looper
import app.mapper6.ResultMapper
import bank.repository.BankRepositoryImpl
import bank.usecases.GetAccountsUseCase
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import openbanking.remote.ApolloOpenBankingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Connect a new bank: the banks that offer open banking come from the local stand-in of
 * the GraphQL API through the app's use case, bank repository and open-banking service, each with
 * its logo address resolved against the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddNewBankLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Tries up to 400 rounds with 25 ms sleeps, about ten seconds in all. Unlike a bare loop, it
     * throws when the condition never holds, so a stuck view model fails with a message.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out")
    }

    @Test
    fun banksOfferingOpenBankingAreListedWithTheirLogos() {
        val repository = BankRepositoryImpl(ApolloOpenBankingService(DirectApolloRxFactory(localApolloClient(server))), ResultMapper(server.baseUrl + "files/"))
        val viewModel = AddNewBankViewModel(GetAccountsUseCase(repository))
        fun banks() = (viewModel.getBanksListLiveData().value as? ViewResult.Success)?.data
        // banks() stays null while the LiveData holds no value or a non-success state, so the wait
        // ends only on a loaded list.
        idleUntil { banks() != null }
        assertEquals(listOf(11, 12, 13), banks()?.map { it.bankId })
        assertEquals(listOf("Liberty Bank", "TBC Bank", "Basisbank"), banks()?.map { it.bankName })
        assertEquals("${server.baseUrl}files/banks/liberty.png", banks()?.first()?.bankLogoUrl)
        // The last bank has no logo. Its address stays null rather than becoming the base address
        // on its own.
        assertEquals(null, banks()?.last()?.bankLogoUrl)
    }
}
