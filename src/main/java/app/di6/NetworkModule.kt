/*
 * Builds the networking objects that the app wires together, each call returning a new instance
 * and no state kept between calls. Data flows from a RequestHeaderFactory, which is built from
 * locale and device info, into an interceptor that stamps requests. That interceptor goes into an
 * OkHttpClient with an optional logging interceptor, and then into an ApolloClient aimed at the
 * target environment's server URL. The signed-in interceptor refuses requests while no user is
 * logged in, while the sync interceptor only adds a user agent.
 */
package app.di6

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import app.common.LocaleManager
import auth.flow.AuthNavigator
import com.apollographql.apollo.ApolloClient
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.helper.DownloadAndSharer
import java.io.IOException
import java.util.concurrent.TimeUnit
import network.NetworkAdapters
import network.RequestHeaderFactory
import network.RequestInterceptor
import network.registerAdapters
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import util.AppInfo

class NetworkModule {

    /**
     * Every Apollo builder starts from the given OkHttp client and gets the custom type adapters
     * from NetworkAdapters.instance, so both Apollo factories share one transport and adapter set.
     */
    private fun createApolloBuilder(okHttpClient: OkHttpClient): ApolloClient.Builder {
        return registerAdapters(
            ApolloClient.builder().okHttpClient(okHttpClient),
            NetworkAdapters.instance.getAdapterMap()
        )
    }

    private class RequestHeaderInterceptor(
        private val requestHeaderProvider: RequestHeaderFactory
    ) : RequestInterceptor {

        /**
         * Throws while no user is logged in, so this interceptor (it sends the user's bearer token)
         * carries only signed-in traffic; OkHttp reports the IOException as a failed call.
         */
        override fun prepareRequest(request: Request): Request {
            if (!AuthNavigator.isLoggedIn()) {
                throw IOException("Client at illegal state.")
            }
            // The headers are set in this order on one factory object, and get() yields the
            // request that continues down the OkHttp chain.
            return requestHeaderProvider.forRequest(request)
                .authorization()
                .acceptLanguage(null, false)
                .userAgent()
                .apolloOperationName()
                .get()
        }
    }

    private class SyncHeaderInterceptor(
        private val requestHeaderProvider: RequestHeaderFactory
    ) : RequestInterceptor {
        override fun prepareRequest(request: Request): Request {
            // This interceptor adds only the user agent and has no login check, so requests
            // through it go out whether or not a user is signed in.
            return requestHeaderProvider.forRequest(request).userAgent().get()
        }
    }

    /**
     * Returns null so that addInterceptorIfPresent leaves a client without a logging interceptor.
     */
    fun provideNoInterceptor(): Interceptor? {
        return null
    }

    fun createRequestHeaderInterceptor(
        requestHeaderProvider: RequestHeaderFactory
    ): Interceptor {
        return RequestHeaderInterceptor(requestHeaderProvider)
    }

    fun createSyncHeaderInterceptor(
        requestHeaderProvider: RequestHeaderFactory
    ): Interceptor {
        return SyncHeaderInterceptor(requestHeaderProvider)
    }

    fun createRequestHeaderProvider(
        localeManager: LocaleManager,
        deviceInfo: AppInfo
    ): RequestHeaderFactory {
        return RequestHeaderFactory(deviceInfo, localeManager)
    }

    /**
     * Queries go to targetEnvironment.serverUrl over the given client, so their headers come from
     * whichever interceptor that client carries.
     */
    fun createApolloClient(
        okHttpClient: OkHttpClient,
        targetEnvironment: TargetEnvironment
    ): ApolloClient {
        return createApolloBuilder(okHttpClient)
            .serverUrl(targetEnvironment.serverUrl)
            .build()
    }

    /**
     * Builds the same configuration as createApolloClient; only the client and environment passed
     * in make them differ.
     */
    fun createApolloClientFallback(
        okHttpClient: OkHttpClient,
        targetEnvironment: TargetEnvironment
    ): ApolloClient {
        return createApolloBuilder(okHttpClient)
            .serverUrl(targetEnvironment.serverUrl)
            .build()
    }

    fun createUserAgentOkHttpClient(
        userAgentInterceptor: Interceptor,
        loggingInterceptor: Interceptor?
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they were added, so the user-agent
        // interceptor changes the request before the optional logging interceptor sees it. Connect
        // and read each time out after 30 seconds.
        return HttpClientDefaults.addInterceptorIfPresent(
            OkHttpClient.Builder()
                .connectTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(userAgentInterceptor),
            loggingInterceptor
        ).build()
    }

    fun createDownloadAndSharer(
        context: Context,
        requestHeaderProvider: RequestHeaderFactory
    ): DownloadAndSharer {
        // Both system services are cast to non-null types, so a Context that returns null for
        // either one makes this call throw.
        return DownloadAndSharer(
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager),
            requestHeaderProvider,
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        )
    }

    fun createOkHttpClient(
        requestInterceptor: Interceptor,
        loggingInterceptor: Interceptor?
    ): OkHttpClient {
        // This uses the same timeouts and interceptor order as createUserAgentOkHttpClient. If it
        // is given the interceptor from createRequestHeaderInterceptor, its calls fail with
        // IOException while signed out.
        return HttpClientDefaults.addInterceptorIfPresent(
            OkHttpClient.Builder()
                .connectTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor),
            loggingInterceptor
        ).build()
    }

    /**
     * Same configuration as createOkHttpClient; only the supplied interceptor decides which
     * headers the requests carry.
     */
    fun createHeaderedOkHttpClient(
        requestInterceptor: Interceptor,
        loggingInterceptor: Interceptor?
    ): OkHttpClient {
        return HttpClientDefaults.addInterceptorIfPresent(
            OkHttpClient.Builder()
                .connectTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(HttpClientDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor),
            loggingInterceptor
        ).build()
    }
}
