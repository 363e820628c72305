package app.login

import android.app.Application
import android.content.Context
import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.ApiException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sso.flow.Api

/**
 * Sign in with user name and password (job 2): the loginWithPassword operation goes through the
 * Apollo client; an accepted sign-in stores the started process and the user in the session, a
 * refused one fails with the server's error and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordLoginUseCaseTest {

    private val sentBodies = mutableListOf<String>()

    /** Answers every request with [json], as the sign-in server would. */
    private fun useCase(json: String): Pair<PasswordLoginAndStoreLoginInfoUseCase, Session> {
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val buffer = Buffer()
            chain.request().body!!.writeTo(buffer)
            sentBodies += buffer.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val apollo = ApolloClient.builder().serverUrl("http://127.0.0.1/graphql").okHttpClient(http).build()
        val context = RuntimeEnvironment.getApplication()
        val session = Session(context.getSharedPreferences("test_session", Context.MODE_PRIVATE))
        val api = Api(apollo, context.getSharedPreferences("test_store", Context.MODE_PRIVATE), session)
        return PasswordLoginAndStoreLoginInfoUseCase(api) to session
    }

    @Test
    fun acceptedLoginStoresProcessAndUser() {
        val (useCase, session) = useCase(
            """{"data":{"loginServices":{"__typename":"LoginServices","loginWithPassword":{"__typename":"LoginResponseContent",
            "isChannelActive":true,"isPasswordExpired":false,"isUsernameChangeRequired":false,
            "passwordChangeRequired":false,"processReference":"proc-1"}}}}""",
        )

        val info = useCase.login("anna", "secret", false, "tmx-1").blockingGet()

        assertEquals("proc-1", info.processReference)
        assertEquals("proc-1", session.processReference)
        assertEquals("anna", session.username)
        val body = sentBodies.single()
        assertTrue(body, body.contains("\"operationName\":\"loginWithPassword\""))
        assertTrue(body, body.contains("\"username\":\"anna\"") && body.contains("\"password\":\"secret\""))
    }

    @Test
    fun refusedLoginFailsWithServerErrorAndStoresNothing() {
        val (useCase, session) = useCase(
            """{"errors":[{"message":"Wrong user name or password","extensions":{"code":"INVALID_CREDENTIALS"}}],"data":null}""",
        )

        val observer = useCase.login("anna", "wrong", false, "tmx-1").test()
        observer.awaitTerminalEvent()

        observer.assertError(ApiException::class.java)
        assertEquals("Wrong user name or password", observer.errors().single().message)
        assertNull(session.processReference)
        assertNull(session.username)
    }
}
