package app.auth.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.di.EnvironmentUrls
import app.res.ids.AuthScreenConfig
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recover credentials from the password step: "Forgot password?" runs the flow's recovery
 * step, which asks the sign-in screen to open the recovery screen; no sign-in process was started
 * yet, so recovery goes on at the web reset page in the app's language (SignInFragment's REQ_RESET_PASSWORD).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRecoveryEntryLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun forgotPasswordOnPasswordStepOpensRecovery() {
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
        val extras = AuthExtras()
        val viewModel = GlobalContext.get().get<LoginViewModel> { parametersOf(extras) }

        // What the password step's "Forgot password?" button does.
        val flow = viewModel.getAuthFlow()
        flow.context.passwordEvent.observeForever { flow.passwordRecoveryHandler.startPasswordRecovery() }
        var recoveryOpened = 0
        flow.context.recoveryEvent.observeForever { recoveryOpened++ }

        viewModel.startAuthentication(extras, true)
        viewModel.storeUsername("demo.user", true)
        val deadline = System.currentTimeMillis() + 10_000
        while (recoveryOpened == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(1, recoveryOpened)
        // No password was sent, so no sign-in process exists: the recovery screen hands over to the web.
        assertTrue(server.received.toString(), "loginWithPassword" !in server.received)
        assertTrue(AuthScreenConfig.CurrentSessionHolder.session.processReference.isNullOrBlank())
        // The server sets no RESET_CREDENTIAL_WEB_URL, so the built-in page, in the app's default language.
        val url = viewModel.buildResetCredentialUrl()
        assertTrue(url, url.contains("flowName=resetCredential") && url.contains("kc_locale=ka&ui_locales=ka"))
    }
}
