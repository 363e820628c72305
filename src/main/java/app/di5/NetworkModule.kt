/*
 * Builds the app's network stack as Koin singletons, chained through get(): the header interceptor
 * feeds the OkHttp client, which backs the Apollo client, which the Rx factory wraps and the token
 * session manager uses. Koin creates each single once, on first request, so resolving any later
 * link builds the earlier ones first.
 */
package app.di5

import api.ApolloRxFactory
import api.DeviceHeaderInterceptor
import ge.bog.shared.network.adapters.LongAdapter
import com.apollographql.apollo.ApolloClient
import app.res.ids.AuthScreenConfig
import app.res.ids.DeviceInfo
import app.res.ids.LocaleManager
import communication.CommunicationStatusHub
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module
import app.apollo.TokenSessionManager
import app.banking.input.GraphType
import ge.bog.sso_client.models.Session
import java.util.concurrent.TimeUnit

/**
 * Network-related dependencies: OkHttp, Apollo, interceptors.
 */
private val networkModule: Module = module {
    // Interceptor
    single<Interceptor> { params ->
        createRequestInterceptor(
            storage = get(),
            localeManager = get(),
            deviceInfo = get(),
        )
    }
    // OkHttpClient
    single<OkHttpClient> { params ->
        createOkHttpClient(
            requestInterceptor = get()
        )
    }
    // ApolloClient
    single<ApolloClient> { params ->
        createApolloClient(
            okHttpClient = get(),
            serverEndpointConfig = get()
        )
    }
    // Apollo Factory
    single<ApolloRxFactory> {
        // Shares the one ApolloClient, so Rx calls reuse its endpoint, OkHttp client and type
        // adapters.
        ApolloRxFactory(
            apolloClient = get()
        )
    }
    // Token Session Manager
    single<TokenSessionManager> {
        // Needs a ChannelConfig from the graph, the same type that supplies the Apollo server URL.
        TokenSessionManager(
            apolloRxFactory = get(),
            serverEndpointConfig = get()
        )
    }
    // Built with no dependencies, one instance for the whole graph.
    single<CommunicationStatusHub> { params ->
        CommunicationStatusHub()
    }

}

/**
 * Exposes the private module so it can be loaded into Koin.
 */
fun getNetworkModule(): Module = networkModule

// ════════════════════════════════════════════════════════════════════════════
// FACTORY FUNCTIONS
// ════════════════════════════════════════════════════════════════════════════

private fun createApolloClient(
    okHttpClient: OkHttpClient,
    serverEndpointConfig: ChannelConfig
): ApolloClient {
    // Registers LongAdapter for the GraphType.LONG scalar so fields of that type are parsed
    // through it.
    return ApolloClient.builder()
        .okHttpClient(okHttpClient)
        .serverUrl(serverEndpointConfig.serverUrl)
        // Custom Type Adapters
        .addCustomTypeAdapter(GraphType.LONG, LongAdapter())
        .build()
}

/**
 * The header interceptor is added before the debug logger, so requests the logger sees already
 * carry its headers.
 */
private fun createOkHttpClient(requestInterceptor: Interceptor): OkHttpClient {

    // The settings the client was configured with: the AuthSettings definition itself is built
    // with the client's Api, which is built on this OkHttpClient, so it cannot be resolved here.
    val isDebug = AuthScreenConfig.settings()

    return OkHttpClient.Builder()
        .addInterceptor(requestInterceptor)
        .apply {
            // Sets connect and read timeouts to 30 seconds each, replacing OkHttp's defaults.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)

            // BODY level logs full headers and bodies, so the logger is attached only when the
            // settings report debug mode.
            if (isDebug.debugMode) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(logging)
            }
        }
        .build()
}

/**
 * Adds device, locale and session data to each request through DeviceHeaderInterceptor.
 */
private fun createRequestInterceptor(
    storage: Session,
    localeManager: LocaleManager,
    deviceInfo: DeviceInfo
): Interceptor = DeviceHeaderInterceptor(storage, localeManager, deviceInfo)
