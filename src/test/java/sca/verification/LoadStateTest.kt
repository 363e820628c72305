package sca.verification

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.ApolloClient
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.ApiException
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executor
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
 * The SCA verification flow of the dialog's view model against a small SCA server on the loopback
 * address: the operation is started with its ways of confirming and the contacts, a one-time
 * password is sent, a right code gives the operation reference and authorisation code, a wrong
 * one is refused while attempts remain and closes the verification when none remain.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadStateTest {

    private val verifiedValues = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            val variables = body.getAsJsonObject("variables")
            val answer = when (body.get("operationName").asString) {
                "initScaOperation" -> """{"data":{"scaServices":{"__typename":"ScaServices","initScaOperation":{
                    "__typename":"ScaOperation","operationId":"op-1","attemptsLeft":2,
                    "authTypes":[{"__typename":"ScaAuthType","authType":"OTP","skipOnError":false}],
                    "contacts":[{"__typename":"LoginItem","hashId":"h1","contactType":"PHONE","value":"+995 5** ** 12"}]}}}}"""
                "requestScaOtp" -> """{"data":{"scaServices":{"__typename":"ScaServices","requestScaOtp":{
                    "__typename":"LoginItem","hashId":"h1","contactType":"PHONE","value":"+995 5** ** 12"}}}}"""
                else -> {
                    val value = variables.get("value").asString
                    verifiedValues += value
                    if (value == "1234") {
                        """{"data":{"scaServices":{"__typename":"ScaServices","verifyScaOperation":{
                            "__typename":"ScaVerification","operationId":"op-1","operationReference":"ref-9",
                            "scaAuthCode":"auth-7","requireSCA":false,"attemptsLeft":2}}}}"""
                    } else {
                        """{"errors":[{"message":"Wrong code","extensions":{"code":"OTP_INVALID"}}]}"""
                    }
                }
            }
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val viewModel: LoadState

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val apolloClient = ApolloClient.builder()
            .okHttpClient(OkHttpClient())
            .serverUrl("http://127.0.0.1:${server.address.port}/sso/graphql")
            .dispatcher(Executor { it.run() })
            .build()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = Session(context.getSharedPreferences("sca_test_session", Context.MODE_PRIVATE))
        viewModel = LoadState(ScaApi(apolloClient), session)
        viewModel.initOperation("DeviceManagementServices.mibeRix", hashMapOf("requestId" to "r-1"), false, null)
        awaitAnswer()
    }

    /** Answers come back on the HTTP client's thread and are delivered on the main looper. */
    private fun awaitAnswer() {
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (viewModel.hasPendingRequest() && System.currentTimeMillis() < end)
    }

    @After
    fun tearDown() {
        server.stop(0)
        RxJavaPlugins.reset()
    }

    @Test
    fun acceptedOtpGivesTheConfirmation() {
        assertEquals(listOf(AuthElementType.OTP), viewModel.authTypes().value!!.map { it.getAuthType() })
        assertEquals("+995 5** ** 12", (viewModel.otpContacts().value as Result2.Success).data.first!!.getValue())

        viewModel.requestOtp(StrongAuthMethod.SMS)
        awaitAnswer()
        assertEquals("h1", (viewModel.userContactState().value as Result2.Success).data.hashId)

        viewModel.setAuthInput(AuthElementType.OTP, "1234")
        awaitAnswer()

        assertEquals(ScalarType.AuthResult("op-1", "ref-9", "auth-7"), viewModel.authResult().value)
        assertEquals(listOf("1234"), verifiedValues)
    }

    @Test
    fun refusedOtpStaysOpenThenClosesWhenNoAttemptIsLeft() {
        viewModel.setAuthInput(AuthElementType.OTP, "0000")
        awaitAnswer()

        val refused = viewModel.otpRequestState().value as Result2.Error
        assertEquals("Wrong code", (refused.exception as ApiException).userMessage)
        assertNull(viewModel.loadResult().value)
        assertTrue(viewModel.canRetry())

        viewModel.setAuthInput(AuthElementType.OTP, "0001")
        awaitAnswer()

        assertEquals(ScalarType.LoadResult(true, "Wrong code"), viewModel.loadResult().value)
        assertNull(viewModel.authResult().value)
    }
}
