/*
 * Wires the account details view model from real use cases, the product repository and the
 * template repository. These sit over Apollo data sources bound to a LocalBankServer, started per
 * test instance and stopped after each test, and the SCA chain uses FakeLoanRepository.of with an
 * empty map. The view model receives a starting account key and the list of keys it swipes
 * through, and setPosition picks by index into that list. Because answers come on another thread,
 * each step polls the main looper for up to ten seconds. Outcomes are read from the view model's
 * LiveData and cross-checked with direct blockingGet repository reads or counts of the server's
 * received operations.
 */
package ge.bog.products.presentation.accounts.details

import android.app.Application
import android.os.Looper
import app.debts.GetTransferTypesUseCase
import app.documents2.ApolloTemplateRepository
import app.mapper.ResponseMapper
import app.mapper4.BackgroundMapper
import app.payment.TransferType
import app.sca.ScaRepository
import app.templates2.TemplatesRepositoryImpl
import card.api.ApolloCardDataSource
import ge.bog.shared.ViewResult
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.AddCardWithScaUseCase
import payments.debitcards.usecases.GetAccountDetailsUseCase
import payments.debitcards.usecases.GetDebitCardsUseCase
import payments.debitcards.usecases.SetAccountCardsEnabledUseCase
import products.data.ProductRepositoryImpl
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import templates.mapper.TemplatesMapper

/**
 * Account details: swiping to an account shows its details, its actions (requisites,
 * statement and the transfers the company may make) and its debit cards; making it the default
 * account moves the default at the bank. All through the account details view model, the
 * app's use cases, product and template repositories and Apollo data sources, from the local
 * stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun swipedAccountShowsItsDetailsCardsAndBecomesTheDefault() {
        // One Apollo factory is shared by the product and template repositories.
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val products = ProductRepositoryImpl(ApolloCardDataSource(factory), ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl)))
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        // 5001 is the starting account; the list makes position 0 account 5001 and position 1
        // account 5002.
        val viewModel = AccountDetailsViewModel(
            5001L, listOf(5001L, 5002L),
            GetTransferTypesUseCase(TemplatesRepositoryImpl(ApolloTemplateRepository(factory), TemplatesMapper())),
            GetAccountDetailsUseCase(products), GetDebitCardsUseCase(products), SetAccountCardsEnabledUseCase(products),
            AddCardWithScaUseCase(products, sca), NavigationRouterImpl(emptyMap()),
        )
        // Checks before sleeping, so a condition that already holds returns at once; gives up
        // silently after ten seconds.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        viewModel.setPosition(0)
        // Waits for both the current details and the card list, since either one alone can be
        // ready first.
        waitFor { viewModel.currentAccountDetails?.accountKey == 5001L && viewModel.debitCardsLiveData.value is ViewResult.Success }
        assertEquals(1, (viewModel.debitCardsLiveData.value as ViewResult.Success).data.size)

        viewModel.setPosition(1)
        waitFor { viewModel.currentAccountDetails?.accountKey == 5002L }
        val shown = (viewModel.accountDetailsLiveData.value as ViewResult.Success).data
        // Name, number and default flag are compared together as one list.
        assertEquals(listOf("Payroll account", "GE00LB0000000000000102", false), shown.accountDetails.run { listOf(accountName, accountNumber, isDefault) })
        // The order matters: requisites and statement come first, then one Transaction action for
        // each transfer type in this order.
        assertEquals(
            listOf(AccountActionType.Requisites, AccountActionType.Statement) +
                listOf(TransferType.BETWEEN_MY_ACCOUNTS, TransferType.CONVERSION, TransferType.WITHIN_BANK, TransferType.WITHIN_GEORGIA,
                    TransferType.TREASURY, TransferType.FOREIGN).map { AccountActionType.Transaction(it) },
            shown.accountActionType
        )

        viewModel.setDefault(true)
        waitFor { viewModel.setDefaultLiveData.value == true }
        // Both accounts are read again from the server: 5001 has lost the default and 5002 holds
        // it.
        assertEquals(listOf(false, true), listOf(5001L, 5002L).map { products.getAccountDetails(it).blockingGet().isDefault })
    }

    @Test
    fun swipingOnAfterMakingAnAccountTheDefaultLeavesTheDefaultThere() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val products = ProductRepositoryImpl(ApolloCardDataSource(factory), ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl)))
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val viewModel = AccountDetailsViewModel(
            5002L, listOf(5001L, 5002L),
            GetTransferTypesUseCase(TemplatesRepositoryImpl(ApolloTemplateRepository(factory), TemplatesMapper())),
            GetAccountDetailsUseCase(products), GetDebitCardsUseCase(products), SetAccountCardsEnabledUseCase(products),
            AddCardWithScaUseCase(products, sca), NavigationRouterImpl(emptyMap()),
        )
        // millis allows the shorter two-second wait used for the negative check below.
        fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // Counts how many setAccountAsDefault operations the server has received so far.
        fun defaultCalls() = server.received.count { it == "setAccountAsDefault" }

        viewModel.setPosition(1)
        waitFor { viewModel.currentAccountDetails?.accountKey == 5002L }
        viewModel.setDefault(true)
        waitFor { defaultCalls() == 1 && viewModel.setDefaultLiveData.value == true }

        // The next swipe shows the main account, which is no longer the default; nothing more is sent.
        viewModel.setPosition(0)
        waitFor { viewModel.currentAccountDetails?.accountKey == 5001L }
        // Waits up to two seconds for a second call that must not come, so this wait is expected
        // to run to its end.
        waitFor(2_000) { defaultCalls() > 1 }
        assertEquals(1, defaultCalls())
        assertEquals(listOf(false, true), listOf(5001L, 5002L).map { products.getAccountDetails(it).blockingGet().isDefault })
    }

    /** An account whose details come without the multi-currency flag keeps its main balance, as a single-currency one. */
    @Test
    fun accountWithoutTheMultiCurrencyFlagShowsItsBalance() {
        // The isMultiCurrency key is removed from account 5002 in the server state before any
        // request, so the flag is absent rather than false.
        server.state.accounts.first { it["accountKey"] == 5002L }.remove("isMultiCurrency")
        val products = ProductRepositoryImpl(ApolloCardDataSource(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl)))
        val details = products.getAccountDetails(5002L).blockingGet()
        // The main amounts must hold exactly one entry, in the account's own currency.
        assertEquals(listOf(details.ccy), details.currencyAmountsMain.map { it.currency })
    }
}
