/*
 * Builds the card details view model by hand from real repository, use-case and Apollo data-source
 * classes bound to a LocalBankServer, which is started for each test instance and stopped after
 * each test. The SCA repository, Google Pay gateway and wallet come from FakeLoanRepository.of
 * with an empty map. Results reach LiveData from Apollo's thread, so confirmed() polls the main
 * looper until a new Success arrives and unwraps the ConfirmOperation inside it. Security steps
 * are obtained by starting an operation on the server's sso GraphQL endpoint and verifying it with
 * a one-time code; the resulting ConfirmationModel then goes into the view model's submit calls.
 */
package ge.bog.products.presentation.accounts.cards

import account.model.DigitalCardDetails
import account.model.OperationResult
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.mapper.ResponseMapper
import app.mapper4.BackgroundMapper
import app.sca.ScaRepository
import app.wallet.provisioning.GooglePayGateway
import app.wallet.provisioning.WalletViewModel
import card.api.ApolloCardDataSource
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import localserver.localTmxProfiling
import navigation.events.NavigationRouterImpl
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.GetCardByIdWithScaUseCase
import payments.debitcards.usecases.GetCardInfoUseCase
import payments.debitcards.usecases.GetCardStatusWithScaUseCase
import payments.debitcards.usecases.SetCardStatusWithScaUseCase
import payments.debitcards.usecases.UpdateCardWithScaUseCase
import payments.googlepay.GooglePayAvailabilityChecker
import payments.googlepay.GooglePayCardTokenizer
import payments.googlepay.GooglePayReadinessChecker
import payments.googlepay.GooglePayScaFlow
import products.data.ProductRepositoryImpl
import profiling.ProfilingScreen
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import sso.flow.ScaApi
import sso.type.AuthElementType
import wallet.WalletOperations

/**
 * Card details' SCA actions, through the card details view model joined as in
 * CardBlockLocalServerTest, against the local stand-in of the GraphQL API: resetting the PIN of an
 * active card succeeds once its security step passed, and a blocked card's is refused; revealing a card's hidden fields gives the
 * full number and CVC the details sheet shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardPinAndDigitalDetailsLocalServerTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and fresh
     * state.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Returns a new view model on every call, all sharing this test's server; the repository and
     * the response mappers point at the server's base URL.
     */
    private fun viewModel(): CardDetailsViewModel {
        val repository = ProductRepositoryImpl(
            ApolloCardDataSource(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl))
        )
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(
            FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))
        val gateway = FakeLoanRepository.of(GooglePayGateway::class.java, emptyMap())
        val wallet = FakeLoanRepository.of(WalletOperations::class.java, emptyMap())
        // Arguments are positional in constructor order: router, the five card use cases,
        // tokenizer, availability checker, wallet view model and profiling.
        return CardDetailsViewModel(
            NavigationRouterImpl(emptyMap()),
            GetCardStatusWithScaUseCase(repository, sca), GetCardByIdWithScaUseCase(repository, sca),
            GetCardInfoUseCase(repository), UpdateCardWithScaUseCase(repository, sca), SetCardStatusWithScaUseCase(repository, sca),
            GooglePayCardTokenizer(gateway), GooglePayAvailabilityChecker(wallet),
            WalletViewModel(GooglePayScaFlow(wallet, sca), GooglePayReadinessChecker(gateway)),
            localTmxProfiling(server)
        )
    }

    /** Waits for the answer (on Apollo's thread) to reach [live] as a new confirmed result. */
    private fun <T> confirmed(live: LiveData<ScaOperationResult<SignOperation<T>>>, before: Any?): T {
        // Loops until the value is a different object from before (=== identity) and is a Success,
        // idling the main looper on each pass so posted values land. Passing the earlier value
        // lets a test wait for the next result on the same LiveData. On timeout the cast below
        // throws.
        val deadline = System.currentTimeMillis() + 10_000
        while ((live.value === before || live.value !is ScaOperationResult.Success) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val result = live.value as ScaOperationResult.Success
        // Any Success wrapping something other than ConfirmOperation fails this cast; the wrapped
        // data is the T the caller wants.
        return (result.data as SignOperation.ConfirmOperation<T>).data
    }

    /** The security step of [service] for card 9001, confirmed on the sign-in server with the one-time code. */
    private fun scaConfirmation(service: String): ConfirmationModel {
        // A separate Apollo client aimed at the server's sso/graphql path, apart from the view
        // model's wiring.
        val sca = ScaApi(ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl("${server.baseUrl}sso/graphql").build())
        val operation = sca.initOperation(service, hashMapOf<String, Any>("cardId" to 9001L), false).blockingGet()
        // Verifying with the OTP "1234" yields the reference and auth code; !! fails the test if
        // either one is missing.
        val step = sca.verify(operation.operationId, AuthElementType.OTP, "1234").blockingGet().response
        // The fourth argument, the profiling session, is left null here.
        return ConfirmationModel(operation.operationId, step.operationReference!!, step.scaAuthCode!!, null)
    }

    @Test
    fun resettingThePinOfAnActiveCardSucceedsAndOfABlockedOneIsRefused() {
        val viewModel = viewModel()
        val reset = viewModel.getResetCardPinLiveDataValue()

        // Without its security step the reset is refused.
        viewModel.submitResetPinOperation(ResetCardPinOperation.ResetCardPin(9001L))
        // A refusal still arrives as a Success of the SCA result; the refusal is the
        // OperationResult.Error carried as its data.
        assertTrue(confirmed(reset, null) is OperationResult.Error)
        // The refused result is kept so the next wait only accepts a newer value.
        val unconfirmed = reset.value
        viewModel.submitResetPinOperation(ResetCardPinOperation.ResetCardPinConfirmation(
            scaConfirmation("businessCardMutation_resetCardPinCode"), 9001L, "ResetCardPinCode"))
        assertEquals(OperationResult.Success("Card PIN reset"), confirmed(reset, unconfirmed))

        // Card 9001 is blocked through its own confirmed step, and the wait on the card details
        // LiveData ensures the block is applied before the next reset.
        viewModel.submitCardBlockingOperation(CardBlockOperation.BlockCardOperation.BlockCardConfirmation(
            scaConfirmation("businessCardMutation_blockCard"), "BlockCard", 9001L))
        confirmed(viewModel.getCardDetailsLiveDataPublic(), null)
        // The current reset result is kept so the wait below only accepts the answer to this new
        // reset.
        val before = reset.value
        viewModel.submitResetPinOperation(ResetCardPinOperation.ResetCardPinConfirmation(
            scaConfirmation("businessCardMutation_resetCardPinCode"), 9001L, "ResetCardPinCode"))
        assertEquals("The card is blocked", (confirmed(reset, before) as OperationResult.Error).message)
    }

    @Test
    fun revealingACardsDetailsGivesItsFullNumberAndCvc() {
        val viewModel = viewModel()

        // Asks for card 9001's hidden fields, passing the "4***" argument as given.
        viewModel.submitDigitalCardDetailsOperation(DigitalCardDetailsOperation.DigitalCardDetails(9001L, "4***"))
        val shown = confirmed(viewModel.getDigitalCardDetailsOperationLiveData(), null)

        // Data class equality compares all three constructor fields, the third expected to be
        // null.
        assertEquals(DigitalCardDetails("384", "4000123456781201", null), shown)
    }

    /** The SCA-confirmed PIN reset carries the session the card details screen's profiling gave. */
    @Test
    fun confirmedPinResetCarriesTheDeviceProfilingSession() {
        val viewModel = viewModel()
        // Profiling for the card details screen key must give a non-empty session id.
        val session = viewModel.getProfilingResult(ProfilingScreen.fromKey("M4B_CARD_DETAILS"))
        assertNotEquals("", session)

        // The confirmation is built directly with fixed ids and the profiling session as its
        // fourth field.
        viewModel.submitResetPinOperation(ResetCardPinOperation.ResetCardPinConfirmation(
            ConfirmationModel("op-1", "ref-1", "auth-1", session), 9001L, "ResetCardPinCode"))
        confirmed(viewModel.getResetCardPinLiveDataValue(), null)

        // The variables of the last recorded ResetCardPinCodeMutation must carry the session as
        // tmxSessionId inside scaConfirmation.
        val sent = server.receivedCalls.last { it.first == "ResetCardPinCodeMutation" }.second
        assertEquals(session, (sent["scaConfirmation"] as Map<*, *>)["tmxSessionId"])
    }
}
