/*
 * Exercises the open-banking bank repository against a LocalBankServer whose data changes with the
 * calls made. The first test drives OtherBanksViewModel: it waits for the banks, removes bank 12,
 * observes the result and refreshes. The second calls the use cases directly and blocks on their
 * Singles. Server state carries over within a test, so the order of steps matters. A removal must
 * finish before the refresh, and a consent must exist before it is validated.
 */
package ge.bog.openbanking.presentation.otherbanks

import android.app.Application
import android.os.Looper
import app.bank.BankDetailsRequestModel
import app.bank.ResultType
import app.mapper6.ResultMapper
import bank.repository.BankRepositoryImpl
import bank.usecases.GetBankConsentsUseCase
import bank.usecases.GetBankDetailsUseCase
import bank.usecases.GetBankInfoUseCase
import bank.usecases.GetBankRequestUseCase
import bank.usecases.GetBanksUseCase
import bank.usecases.GetTransactionsUseCase
import ge.bog.shared.RequestResult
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
 * Other banks overview: the connected banks come from the local stand-in of the GraphQL
 * API through the app's use cases, bank repository and open-banking service; removing one reports
 * success and the refreshed list no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherBanksLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Tries up to 400 rounds of 25 ms, then throws, so a value that never arrives fails with a
     * message instead of hanging the run.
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
    fun connectedBanksAreListedAndARemovedOneIsGone() {
        // Here the mapper's base is the server address alone, without a files/ suffix.
        val repository = BankRepositoryImpl(ApolloOpenBankingService(DirectApolloRxFactory(localApolloClient(server))), ResultMapper(server.baseUrl))
        val viewModel = OtherBanksViewModel(GetBanksUseCase(repository), GetBankInfoUseCase(repository), GetBankRequestUseCase(repository))
        fun banks() = (viewModel.banksLiveData.value as? RequestResult.Success)?.data
        idleUntil { banks() != null }
        assertEquals(listOf("Liberty Bank", "TBC Bank"), banks()?.map { it.bankName })
        assertEquals(listOf(2100.0), banks()?.first()?.accountTotals?.map { it.amount?.toDouble() })

        var removal: ViewResult<ResultType>? = null
        // The observer copies each posted value into removal, and the wait below reads it from
        // there.
        viewModel.deactivateBanksLiveData.observeForever { removal = it }
        viewModel.requestDeactivateBank(BankDetailsRequestModel(12, "consent-12-01"))
        idleUntil { removal is ViewResult.Success }
        assertEquals(ResultType.SUCCESS, (removal as ViewResult.Success).data)

        // banks() is already non-null before the refresh. Keeping the old value lets the wait tell
        // the refreshed list from the one already held.
        val before = viewModel.banksLiveData.value
        viewModel.refresh()
        idleUntil { banks() != null && viewModel.banksLiveData.value !== before }
        assertEquals(listOf("Liberty Bank"), banks()?.map { it.bankName })
    }

    /** A new bank's consent, valid once refreshed, then a connected bank's accounts and their transactions. */
    @Test
    fun aNewConsentJoinsTheBanksAndAccountsShowTheirTransactions() {
        val repository = BankRepositoryImpl(ApolloOpenBankingService(DirectApolloRxFactory(localApolloClient(server))), ResultMapper(server.baseUrl))
        // Creating a consent for bank 13 returns its authorization URL. That URL must carry the
        // new consent id followed by a redirect_uri parameter.
        val consent = GetBankDetailsUseCase(repository)(13).blockingGet()
        assertEquals(true, consent.authorizationUrl?.contains("consent=${consent.consentId}&redirect_uri="))
        // Validating that consent adds Basisbank to the connected banks, so the next listing has
        // three entries instead of two.
        val connected = GetBankInfoUseCase(repository)(BankDetailsRequestModel(13, consent.consentId!!)).blockingGet()
        assertEquals(listOf("Liberty Bank", "TBC Bank", "Basisbank"), GetBanksUseCase(repository)().blockingGet().map { it.bankName })
        assertEquals("Basisbank", connected.bankName)

        // single() requires the consent to cover exactly one account. Its amount comes back as the
        // string "2100.00".
        val account = GetBankConsentsUseCase(repository)(11, "consent-11-01").blockingGet().single()
        assertEquals("2100.00", account.amount)
        // Asks for page 0. callNextPage false below confirms the three transactions are the whole
        // list, in the order shown.
        val transactions = GetTransactionsUseCase(repository)(11, "consent-11-01", account.resourceId!!, 0, false).blockingGet()
        assertEquals(listOf("850.0", "-1200.0", "-96.2"), transactions.transactions.map { it.amount })
        assertEquals(false, transactions.callNextPage)
    }
}
