/*
 * Drives LoadState through real Apollo calls to the server's SSO GraphQL endpoint. Setup makes
 * each step observable on the test thread. RxJava's io scheduler becomes the trampoline, Apollo's
 * dispatcher runs work on the calling thread, and awaitAnswer pumps the main looper until the view
 * model reports no pending request. The constructor starts an operation, so each test begins from
 * the server's answer to initOperation. Tests feed input through requestOtp and setAuthInput, then
 * check the view model's LiveData against the server's record of SCA operations.
 */
package sca.verification

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.ApiException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import localserver.LocalBankServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sso.flow.ScaApi
import sso.type.AuthElementType
import sso.type.StrongAuthMethod

/**
 * The SCA verification flow of the dialog's view model against the local stand-in of the sign-in
 * server: the operation is started with its ways of confirming and the user's contacts, a one-time
 * password is sent, the right code gives the operation reference and authorisation code, a wrong
 * one is refused while attempts remain and closes the verification when none remain.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadStateTest {

    /**
     * A new server for each test instance; tearDown stops it.
     */
    private val server = LocalBankServer.start()

    private val viewModel: LoadState

    init {
        // Replaced before anything subscribes, so io work runs on the subscribing thread. tearDown
        // resets it so later tests get the real scheduler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A direct executor as dispatcher runs Apollo's calls on the thread that makes them, not
        // on a pool.
        val apolloClient = ApolloClient.builder()
            .okHttpClient(OkHttpClient())
            .serverUrl("${server.baseUrl}sso/graphql")
            .dispatcher(Executor { it.run() })
            .build()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The session is backed by a named SharedPreferences file in Robolectric's sandbox.
        val session = Session(context.getSharedPreferences("sca_test_session", Context.MODE_PRIVATE))
        viewModel = LoadState(ScaApi(apolloClient), session)
        // Called in the constructor, so every test starts with the operation already set up and
        // its first answer applied by awaitAnswer.
        viewModel.initOperation("businessCardMutation_activateCard", hashMapOf("pan2" to "4***", "cardLast4" to "5566"), false, null)
        awaitAnswer()
    }

    /** Answers come back on the HTTP client's thread and are delivered on the main looper. */
    private fun awaitAnswer() {
        // Waits at most 5 s. On timeout the loop just ends, and the assertions see whatever state
        // has arrived.
        val end = System.currentTimeMillis() + 5000
        // A do-while, so the looper is idled at least once even when nothing is pending. This
        // delivers values posted by a request that already finished.
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (viewModel.hasPendingRequest() && System.currentTimeMillis() < end)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun acceptedOtpGivesTheConfirmation() {
        // The server offers only OTP for this operation.
        assertEquals(listOf(AuthElementType.OTP), viewModel.authTypes().value!!.map { it.getAuthType() })
        assertEquals("+995 5** ** 12 34", (viewModel.otpContacts().value as Result2.Success).data.first!!.getValue())

        viewModel.requestOtp(StrongAuthMethod.SMS)
        awaitAnswer()
        assertEquals("contact-phone-1", (viewModel.userContactState().value as Result2.Success).data.hashId)

        viewModel.setAuthInput(AuthElementType.OTP, "1234")
        awaitAnswer()

        // single() also fails if the server holds more than one operation. The key and the stored
        // values give the AuthResult the view model should have published.
        val operation = server.state.scaOperations.values.single()
        assertEquals(ScalarType.AuthResult(server.state.scaOperations.keys.single(), operation["operationReference"].toString(),
            operation["scaAuthCode"].toString()), viewModel.authResult().value)
    }

    @Test
    fun refusedOtpStaysOpenThenClosesWhenNoAttemptIsLeft() {
        // No requestOtp comes before this, so a wrong code is sent without a code having been
        // requested.
        viewModel.setAuthInput(AuthElementType.OTP, "0000")
        awaitAnswer()

        val refused = viewModel.otpRequestState().value as Result2.Error
        assertEquals("Incorrect code", (refused.exception as ApiException).userMessage)
        // A refusal with attempts left publishes no load result, so the dialog stays open.
        assertNull(viewModel.loadResult().value)
        assertTrue(viewModel.canRetry())

        // Two more wrong codes. With this server, the third refusal uses up the attempts, and the
        // server drops the operation.
        viewModel.setAuthInput(AuthElementType.OTP, "0001")
        awaitAnswer()
        viewModel.setAuthInput(AuthElementType.OTP, "0002")
        awaitAnswer()

        assertEquals(ScalarType.LoadResult(true, "Incorrect code"), viewModel.loadResult().value)
        assertNull(viewModel.authResult().value)
        assertTrue(server.state.scaOperations.isEmpty())
    }
}
