package company2

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.di.EnvironmentUrls
import app.login.PasswordLoginAndStoreLoginInfoUseCase
import app.res.ids.AuthScreenConfig
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.models.Result2
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Switch company (job 7): the company choice sheet's view model, as the sign-in client's start-up
 * wires it, lists the user's companies but the one signed in now, and finishing the sign-in for a
 * picked company stores it in the session; against the local stand-in of the sign-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanySelectViewModelLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun <T> awaitMain(values: List<T>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsOtherCompaniesAndFinishesSignInForThePickedOne() {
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
        GlobalContext.get().get<PasswordLoginAndStoreLoginInfoUseCase>().login("demo.user", "Demo#2024", false, "").blockingGet()

        // Signed in for the data file's company: the sheet has no other company to offer.
        val current = mutableListOf<Result2<List<RelatedCompany>>>()
        GlobalContext.get().get<CompanySelectViewModel> { parametersOf("700100") }.companies.observeForever { current += it }
        awaitMain(current)
        assertEquals(listOf(Result2.Success(emptyList<RelatedCompany>())), current)

        val viewModel = GlobalContext.get().get<CompanySelectViewModel> { parametersOf(null) }
        val companies = mutableListOf<Result2<List<RelatedCompany>>>()
        viewModel.companies.observeForever { companies += it }
        awaitMain(companies)
        val offered = (companies.single() as Result2.Success).data
        assertEquals(listOf("Sample Trading LLC"), offered.map { it.clientName })

        val finished = mutableListOf<Result2<Unit>>()
        viewModel.finishResult.observeForever { finished += it }
        viewModel.finishAuthentication(offered.single().clientKey!!)
        awaitMain(finished)
        assertEquals(listOf<Result2<Unit>>(Result2.Success(Unit)), finished)
        assertEquals("700100", AuthScreenConfig.CurrentSessionHolder.session.getSelectedCompanyClientKey())
    }
}
