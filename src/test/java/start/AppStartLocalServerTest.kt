package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.App
import ge.bog.shared.EnvironmentType
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The application's start: Robolectric creates the manifest's App, whose Hilt component
 * injects it; its start picks the environment the settings select (the tests' `app.environment`
 * setting selects the local one, here at the local stand-in server) and configures the sign-in
 * client with that environment's server and channel.
 */
class AppStartLocalServerTest : LocalServerApp() {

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
