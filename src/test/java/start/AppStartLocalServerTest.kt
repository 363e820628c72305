package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.EnvironmentUrls
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.App
import ge.bog.shared.EnvironmentType
import io.reactivex.plugins.RxJavaPlugins
import localserver.LocalBankServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 1, the application's start: Robolectric creates the manifest's App, whose Hilt component
 * injects it; its start picks the environment the settings select (the tests' `app.environment`
 * setting selects the local one, here at the local stand-in server) and configures the sign-in
 * client with that environment's server and channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostApplicationShadow::class])
class AppStartLocalServerTest {

    companion object {
        private lateinit var server: LocalBankServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalBankServer.start()
            System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY)
        }
    }

    /** The app's start starts the sign-in client's Koin graph; the next App starts its own. */
    @After
    fun stopSignInClient() = stopKoin()

    @Test
    fun theAppStartsOnTheSelectedEnvironmentWithTheSignInClientConfigured() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        app as App

        assertEquals(EnvironmentType.LOCAL, app.environment.type)
        assertEquals(server.baseUrl.trimEnd('/') + "/sso/graphql", AuthScreenConfig.settings().serverUrl)
        assertEquals(app.environment.ssoChannel, AuthScreenConfig.settings().channel)
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }
}
