package app.auth.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.company.Company
import app.di.EnvironmentUrls
import app.res.ids.AuthScreenConfig
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.models.Result2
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
 * Sign-in through the sign-in screen's view model as the client's own start-up wires it
 * (AuthScreenConfig.initialize), against the local stand-in server: user name, password, the
 * company picked from the user's two in the company choice, the one-time code to the preferred
 * contact, then the session's tokens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun userSignsInWithPasswordAndOneTimeCode() {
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

        // What the sign-in screen's children do on each step of the flow.
        val flow = viewModel.getAuthFlow().context
        flow.passwordEvent.observeForever { viewModel.loginWithPassword("Demo#2024") }
        flow.otpParamsEvent.observeForever { params ->
            viewModel.resetForwardActions { viewModel.verifyOtp("1234", params.clientKey) }
        }
        // What the sign-in screen does with the company choice's answer: the data file's company is picked.
        val offered = mutableListOf<String?>()
        flow.companiesAndTypeEvent.observeForever { (companies, type) ->
            offered += companies.map { it.clientName }
            viewModel.getAuthFlow().authElementHandler.selectCompany(Company(companies.first { it.clientKey == "700100" }, type), type)
        }
        flow.companySelectedEvent.observeForever { viewModel.finishAuthentication(it) }
        val results = mutableListOf<Result2<Unit>>()
        viewModel.getAccessTokenState().observeForever { results += it }
        val errors = mutableListOf<Any?>()
        viewModel.getStatusResult().observeForever { errors += it }
        flow.errorEvent.observeForever { errors += it }

        viewModel.startAuthentication(extras, true)
        viewModel.storeUsername("demo.user", true)
        // The requests run on Rx's and Apollo's threads; their results come back on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (results.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf<Any?>(), errors)
        assertEquals(
            listOf("loginWithPassword", "getRelatedCompanies", "getLoginItems", "requestOtp", "verifyOtp", "finishAuthentication", "getClientInfo"),
            server.received,
        )
        assertEquals(listOf<Result2<Unit>>(Result2.Success(Unit)), results)
        assertEquals(listOf("Sample Trading LLC", "Sample Logistics LLC"), offered)
        // The code is checked under the device-profiling session the password sign-in
        // carried, not under the company's client key.
        val sessions = server.receivedCalls.filter { it.first == "loginWithPassword" || it.first == "verifyOtp" }
            .map { it.second["tmxSessionId"] }
        assertEquals(2, sessions.size)
        assertEquals(sessions[0], sessions[1])
        val session = AuthScreenConfig.CurrentSessionHolder.session
        assertTrue(session.token!!.isNotEmpty())
        assertEquals("700100", session.getSelectedCompanyClientKey())
    }
}
