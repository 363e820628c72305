package data.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.deposit.ApolloDepositRepository
import app.res.ids.AuthScreenConfig
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.network.ApiException
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's Apollo factory as the component builds it (CardApiProvider.provideBankApi: SCA
 * handling over session expiry over the authenticated client, with the sign-in client started as
 * App does for its token refresher), under a repository against the local stand-in server: a
 * deposit the bank holds comes back, and the bank's refusal reaches the caller as ApiException
 * with the server's text and code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankApiLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun depositsAnswerAndARefusalBecomesApiException() {
        val client = localApolloClient(server)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, app.di.EnvironmentUrls.localUrls)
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
        val bankApi = CardApiProvider().provideBankApi(client)
        val repository = ApolloDepositRepository(bankApi, bankApi)

        assertEquals(listOf(7001L, 7002L), repository.fetchAllDeposits().blockingGet().map { it.agreeKey })
        repository.fetchOptionalDeposit(7001L, "Reserve fund").blockingGet()
        assertEquals("Reserve fund", repository.fetchAllDeposits().blockingGet()[0].name)

        val refused = repository.fetchDepositInfo(9999L).test().await().errors().single() as ApiException
        assertEquals("Deposit 9999 not found", refused.message)
        assertEquals("NOT_FOUND", refused.code)
    }
}
