/*
 * Runs card operations against a locally started bank server through the real product repository,
 * confirming the security step on the server's sign-in GraphQL endpoint. Each test gets a new
 * server, and setUp makes the Rx io and main-thread work run on the calling thread. View model
 * answers come back on Apollo's thread and are awaited by polling LiveData while idling the main
 * looper. Each confirmed step runs in the same order: initOperation with the operation name and
 * its arguments, then verify with the one-time code, then a ConfirmationModel carrying the
 * operation id, reference and auth code is sent with the card call.
 */
package ge.bog.products.presentation.accounts.cards

import account.model.OperationResult
import android.app.Application
import android.os.Looper
import app.mapper.ResponseMapper
import app.cards.activation2.CardLast4ViewModel
import app.mapper4.BackgroundMapper
import app.sca.ScaRepository
import app.wallet.provisioning.GooglePayGateway
import app.wallet.provisioning.WalletViewModel
import card.api.ApolloCardDataSource
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.localTmxProfiling
import localserver.LocalBankServer
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import signing.BaseScaOperation
import signing.ConfirmationModel
import sso.flow.ScaApi
import sso.type.AuthElementType
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.GetCardByIdWithScaUseCase
import payments.debitcards.usecases.GetCardDetailsUseCase
import payments.debitcards.usecases.GetCardInfoUseCase
import payments.debitcards.usecases.GetCardStatusWithScaUseCase
import payments.debitcards.usecases.SetCardStatusWithScaUseCase
import payments.debitcards.usecases.UpdateCardWithScaUseCase
import payments.googlepay.GooglePayAvailabilityChecker
import payments.googlepay.GooglePayCardTokenizer
import payments.googlepay.GooglePayReadinessChecker
import payments.googlepay.GooglePayScaFlow
import products.data.ProductRepositoryImpl
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca2.ScaOperationResult
import signing.SignOperation
import wallet.WalletOperations

/**
 * Block a card: the card details view model sends the block through the app's card
 * repository to the local stand-in of the GraphQL API; the card is blocked there afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardBlockLocalServerTest {

    /**
     * Created for each test instance and stopped in tearDown, so every test starts from fresh card
     * state.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun blockingACardBlocksItAtTheBank() {
        val client = localApolloClient(server)
        val repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(client)),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl))
        )
        // The security-step use case chain is built over a fake ScaRepository that is given an
        // empty map of answers.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        // Google Pay is not touched by a block; its gateway and wallet answer no call.
        val gateway = FakeLoanRepository.of(GooglePayGateway::class.java, emptyMap())
        val wallet = FakeLoanRepository.of(WalletOperations::class.java, emptyMap())
        val viewModel = CardDetailsViewModel(
            NavigationRouterImpl(emptyMap()),
            GetCardStatusWithScaUseCase(repository, sca),
            GetCardByIdWithScaUseCase(repository, sca),
            GetCardInfoUseCase(repository),
            UpdateCardWithScaUseCase(repository, sca),
            SetCardStatusWithScaUseCase(repository, sca),
            GooglePayCardTokenizer(gateway),
            GooglePayAvailabilityChecker(wallet),
            WalletViewModel(GooglePayScaFlow(wallet, sca), GooglePayReadinessChecker(gateway)),
            localTmxProfiling(server)
        )

        // The block is sent with the security step confirmed on the sign-in server (the one-time code).
        val scaServer = ScaApi(ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl("${server.baseUrl}sso/graphql").build())
        // Starts the block's security step for card 9001 on the sign-in endpoint; blockingGet
        // waits for the answer on this thread.
        val operation = scaServer.initOperation("businessCardMutation_blockCard", hashMapOf<String, Any>("cardId" to 9001L), false).blockingGet()
        // Verifying the one-time code yields the reference and auth code that the confirmation
        // carries; the !! operators throw if either one is missing.
        val step = scaServer.verify(operation.operationId, AuthElementType.OTP, "1234").blockingGet().response
        viewModel.submitCardBlockingOperation(CardBlockOperation.BlockCardOperation.BlockCardConfirmation(
            ConfirmationModel(operation.operationId, step.operationReference!!, step.scaAuthCode!!, null), "BlockCard", 9001L))
        // The answer comes back on Apollo's own thread; the main looper is run until it arrives.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for Success only; if the deadline passes first, the cast below throws.
        while (viewModel.getCardDetailsLiveDataPublic().value !is ScaOperationResult.Success &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val result = viewModel.getCardDetailsLiveDataPublic().value as ScaOperationResult.Success
        // The confirmed block's answer is wrapped in a ConfirmOperation, whose data holds the
        // operation outcome.
        val outcome = (result.data as SignOperation.ConfirmOperation<*>).data
        assertTrue(outcome is OperationResult.Success)
        // Reads the cards of account 5001 back from the server; comparing whole lists means one
        // blocked card passes and any extra card fails.
        assertEquals(listOf(true), repository.getCardOperations(5001L).blockingGet().map { it.blocked })
    }

    /**
     * Activate a new card, its first step: the last four digits the user types are checked
     * by the bank against the card; other digits are refused.
     */
    @Test
    fun typedLastFourDigitsAreCheckedAgainstTheCard() {
        val repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl))
        )
        // single() requires exactly one card on account 5001; the view model checks the typed
        // digits against this card.
        val card = repository.getCardOperations(5001L).blockingGet().single()
        val viewModel = CardLast4ViewModel(card, GetCardDetailsUseCase(repository))
        // Submits the digits and waits until the Success value's second element echoes them, so an
        // answer left over from other digits is not taken for this one; the first element holds
        // the bank's verdict.
        fun check(digits: String): OperationResult {
            viewModel.submitLast4Digit(digits)
            val deadline = System.currentTimeMillis() + 10_000
            while ((viewModel.last4DigitLiveData.value as? ViewResult.Success)?.data?.second != digits &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return (viewModel.last4DigitLiveData.value as ViewResult.Success).data.first
        }

        // Wrong digits go first and right ones second, so the echo check is what tells the two
        // answers apart.
        assertTrue(check("1299") is OperationResult.Error)
        assertTrue(check("1201") is OperationResult.Success)
    }

    /**
     * Activate a new card, its second step: the activation of the card waiting for it is refused without a
     * confirmed security step and done with one (the one-time code given on the sign-in server).
     */
    @Test
    fun confirmedActivationActivatesTheWaitingCard() {
        val repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl))
        )
        val sca = ScaApi(ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl("${server.baseUrl}sso/graphql").build())
        // Activates through the repository directly, with the masked number 4*** and 5566, and
        // waits on this thread for the result.
        fun activate(confirmation: ConfirmationModel) =
            repository.orderCardByPan(BaseScaOperation.ConfirmOperation(confirmation), "4***", "5566").blockingGet()

        // A confirmation that was never initiated or verified is refused.
        assertTrue(activate(ConfirmationModel("sca-1", "ref", "code", null)) is OperationResult.Error)
        val operation = sca.initOperation("businessCardMutation_activateCard", hashMapOf<String, Any>("pan2" to "4***"), false).blockingGet()
        val step = sca.verify(operation.operationId, AuthElementType.OTP, "1234").blockingGet().response
        assertTrue(activate(ConfirmationModel(operation.operationId, step.operationReference!!, step.scaAuthCode!!, null)) is OperationResult.Success)
        // After the confirmed activation, card 9003 is no longer marked ready for activation in
        // the server's card table.
        assertEquals(false, server.state.list("cards").single { it["cardId"] == 9003L }["readyForActivation"])
    }
}
