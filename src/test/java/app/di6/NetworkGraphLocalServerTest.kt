package app.di6

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.LocaleManager
import app.deposit2.GetCurrenciesQuery
import app.di.EnvironmentUrls
import app.res.ids.AuthScreenConfig
import com.apollographql.apollo.rx2.Rx2Apollo
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import localserver.LocalBankServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's network graph as the singleton component wires it (StorageModule, DeviceInfoModule and
 * NetworkModule through their generated factories: preferences, settings, locale, device info,
 * header factory, header interceptor, OkHttp client, Apollo client) reaches the bank's GraphQL API
 * of the local environment for a signed-in user: the currency list comes back with GEL first. Signed
 * out, the client sends nothing (its header interceptor carries the user's bearer token).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkGraphLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theComponentsApolloClientAnswersFromTheBankApi() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As at app start: the sign-in session store is open, nobody is signed in.
        val session = AuthScreenConfig.CurrentSessionHolder
        session.open(context.getSharedPreferences("network_graph_test", Context.MODE_PRIVATE))
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)

        val storage = StorageModule()
        val network = NetworkModule()
        val preferences = ProvidePreferences.providePreferences(storage, context)
        val localeManager = LocaleManager(ProvideAuthStore.provideAuthStore(storage, preferences))
        val deviceInfo = ProvideDeviceInfo.provideDeviceInfo(DeviceInfoModule(), context)
        val headers = ProvideRequestHeaderFactory.provideRequestHeaderFactory(network, localeManager, deviceInfo)
        val okHttpClient = ProvideOkHttpClient.provideOkHttpClient(
            network,
            ProvideRequestHeaderInterceptor.provideRequestHeaderInterceptor(network, headers),
            network.provideNoInterceptor(),
        )
        val apolloClient = ProvideApolloClient.provideApolloClient(
            network,
            okHttpClient,
            TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls),
        )

        val refused = runCatching { Rx2Apollo.from(apolloClient.query(GetCurrenciesQuery())).blockingFirst() }
        assertEquals("Client at illegal state.", refused.exceptionOrNull()?.cause?.message)

        session.session.token = "access-token-1"
        session.setActive(true)
        val response = Rx2Apollo.from(apolloClient.query(GetCurrenciesQuery())).blockingFirst()
        session.clear()

        val currencies = response.data?.informationView?.getCurrencies.orEmpty().map { it?.currency }
        assertEquals(listOf("GEL", "USD", "EUR", "GBP"), currencies)
    }

    /** An image request (Glide's client, component case 106) carries its own agent; the app's replaces it. */
    @Test
    fun anImageRequestSendsTheAppsUserAgentOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = StorageModule()
        val network = NetworkModule()
        val preferences = ProvidePreferences.providePreferences(storage, context)
        val localeManager = LocaleManager(ProvideAuthStore.provideAuthStore(storage, preferences))
        val deviceInfo = ProvideDeviceInfo.provideDeviceInfo(DeviceInfoModule(), context)
        val headers = ProvideRequestHeaderFactory.provideRequestHeaderFactory(network, localeManager, deviceInfo)
        val sent = mutableListOf<List<String>>()
        val client = ProvideUserAgentOkHttpClient.provideUserAgentOkHttpClient(
            network,
            ProvideSyncHeaderInterceptor.provideSyncHeaderInterceptor(network, headers),
            network.provideNoInterceptor(),
        ).newBuilder().addNetworkInterceptor { chain ->
            sent += chain.request().headers("User-Agent")
            chain.proceed(chain.request())
        }.build()

        // Glide sends the device's default agent with each image.
        val image = Request.Builder().url("${server.baseUrl}files/categories/102.png").header("User-Agent", "Dalvik/2.1.0").build()
        client.newCall(image).execute().use { assertEquals(200, it.code) }

        assertEquals(listOf(listOf(deviceInfo.getUserAgent())), sent)
    }
}
