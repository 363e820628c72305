/*
 * Builds the sign-in client's Api on an Apollo client pointed at the local environment's
 * ssoServerUrl. It then logs in with a wrong password and checks the refusal. The test expects one
 * ApiException carrying the server's message, no process reference in the session, and only the
 * password login operation received by the server.
 */
package app.login

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.EnvironmentUrls
import com.apollographql.apollo.ApolloClient
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.ApiException
import localserver.LocalBankServer
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sso.flow.Api
import sso.flow.ApolloClientConfig

/**
 * Sign-in against the local stand-in of the sign-in server, through the sign-in client's
 * own Api, ApolloClientConfig and use cases, on the local environment's ssoServerUrl: the data
 * file's user gets a process, the company and tokens; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInLocalServerTest {

    private val server = LocalBankServer.start()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The Session the Api writes to; the test reads processReference from it afterwards.
     */
    private val session = Session(context.getSharedPreferences("sso_client_session", Context.MODE_PRIVATE))
    private val api: Api
    private val clientConfig: ApolloClientConfig

    init {
        // Set before the local environment's URLs are read on the next line, so the ssoServerUrl
        // used below is taken after this server's address is in place.
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val apolloClient = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.ssoServerUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        // Api gets its own preferences file, apart from the one backing the session.
        api = Api(apolloClient, context.getSharedPreferences("sso_client_storage", Context.MODE_PRIVATE), session)
        clientConfig = ApolloClientConfig(apolloClient)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun wrongPasswordIsRefusedAndNothingStored() {
        // await blocks until the login terminates, and errors().single() fails the test unless
        // exactly one error arrived.
        val error = PasswordLoginAndStoreLoginInfoUseCase(api).login("demo.user", "wrong", false, "")
            .test().await().errors().single()

        assertTrue(error is ApiException)
        assertEquals("Incorrect user name or password", error.message)
        assertNull(session.processReference)
        // The refusal stops the flow: no operation follows loginWithPassword.
        assertEquals(listOf("loginWithPassword"), server.received)
    }
}
