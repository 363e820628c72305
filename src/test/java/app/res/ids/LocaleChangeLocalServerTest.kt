package app.res.ids

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.di.EnvironmentUrls
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.models.AppLocale
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Changing the language through the sign-in client's locale manager as the client's
 * start-up wires it (AuthScreenConfig.initialize): the change reaches the sign-in server through
 * the LocaleChanger of the client's dependency graph, against the local stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleChangeLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun languageChangeIsSentToTheServer() {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        AuthScreenConfig.initialize(
            ApplicationProvider.getApplicationContext<Context>(),
            AuthScreenConfig.AuthSettings.Builder()
                .serverUrl(environment.ssoServerUrl)
                .channel(environment.ssoChannel, environment.ssoChannelSecret)
                .localeManager(LocaleHolder.localeManager)
                .otpSource(NullBinderHolder.nullBinder)
                .analytics(EventTrackerHolder.tracker)
                .build(),
        )

        LocaleHolder.localeManager.locale = AppLocale.EN

        // The change is sent on Rx's io thread.
        val deadline = System.currentTimeMillis() + 20_000
        while (server.received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("changeAppLanguageQuery"), server.received)
    }
}
