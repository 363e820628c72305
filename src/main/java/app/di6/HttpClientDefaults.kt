/*
 * Holds the shared thirty-second client timeout and a helper that adds an optional interceptor to
 * an OkHttp builder.
 */
package app.di6

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClientDefaults {

    val TIMEOUT_SECONDS: Long = 30

    fun addInterceptorIfPresent(builder: OkHttpClient.Builder, interceptor: Interceptor?): OkHttpClient.Builder {
        var updatedBuilder = builder
        if (interceptor != null) {
            updatedBuilder = builder.addInterceptor(interceptor) ?: builder
        }
        return updatedBuilder
    }
}
