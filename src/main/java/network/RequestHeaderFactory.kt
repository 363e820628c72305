/*
 * Collects header choices through a fluent builder and applies them to one of three request kinds:
 * an OkHttp request, an Apollo call, or a DownloadManager request. Each builder method appends one
 * header entry, and nothing touches the request until get() runs, which applies the entries in
 * call order. Language, user agent and bearer token come from the injected helpers and
 * AuthNavigator, and are read when the builder method is called rather than in get(). Apollo and
 * download builders add every entry with a non-null value and ignore the policy.
 */
package network

import android.app.DownloadManager
import app.common.LocaleManager
import auth.flow.AuthNavigator
import com.apollographql.apollo.request.RequestHeaders
import okhttp3.Request
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloQueryCall
import util.AppInfo

class RequestHeaderFactory(
    private val deviceInfo: AppInfo,
    private val localeManager: LocaleManager
) {

    fun forRequest(request: Request): HeaderRequestBuilder<Request> =
        OkHttpRequestBuilder(request)

    fun <T> forQuery(call: ApolloCall<T>): HeaderRequestBuilder<ApolloCall<T>> =
        QueryRequestBuilder(call)

    fun forDownload(request: DownloadManager.Request): HeaderRequestBuilder<DownloadManager.Request> =
        DownloadRequestBuilder(request)

    /**
     * The token is read each time this runs, so a builder keeps whatever token was current when
     * authorization() was called.
     */
    private fun buildBearerToken(): String =
        "Bearer ${AuthNavigator.getAccessToken()}"

    private fun currentLanguageCode(): String =
        localeManager.languageOrDefault.langCode

    private fun deviceUserAgent(): String =
        deviceInfo.getUserAgent()

    companion object {}

    /**
     * IfAbsent keeps an existing header, Always replaces it, and CopyFrom takes its value
     * from another header of the same request. Only the OkHttp builder reads the policy.
     */
    sealed class OverridePolicy {
        object IfAbsent : OverridePolicy()
        object Always : OverridePolicy()
        class CopyFrom(val name: String) : OverridePolicy()
    }

    interface HeaderRequestBuilder<T : Any> {

        fun acceptLanguage(langCode: String? = null, overwrite: Boolean = true): HeaderRequestBuilder<T>

        fun apolloOperationName(): HeaderRequestBuilder<T>

        fun userAgent(): HeaderRequestBuilder<T>

        fun authorization(): HeaderRequestBuilder<T>

        fun get(): T
    }

    /**
     * One queued header; the value is null for CopyFrom entries, whose value is looked up from the
     * request in the OkHttp builder.
     */
    private data class RequestHeader(
        val name: String,
        val value: String?,
        val overridePolicy: OverridePolicy
    )

    /**
     * Inner so the builders can reach the factory's private helpers for language, user agent and
     * token.
     */
    private abstract inner class BaseRequestBuilder<T : Any> : HeaderRequestBuilder<T> {

        private val headers = mutableListOf<RequestHeader>()

        override fun acceptLanguage(
            langCode: String?,
            overwrite: Boolean
        ): HeaderRequestBuilder<T> = apply {
            // For example "KA" becomes "ka"; with no argument the locale manager's current code is
            // used and lowercased the same way.
            val languageCode = (langCode ?: currentLanguageCode())
                .lowercase()

            val policy = if (overwrite) OverridePolicy.Always else OverridePolicy.IfAbsent

            addHeader("Accept-Language", languageCode, policy)
        }

        override fun apolloOperationName(): HeaderRequestBuilder<T> = apply {
            // The value is copied from the operation name header set by the client
            addHeader(
                name = "x-gql-operation-name",
                value = null,
                overridePolicy = OverridePolicy.CopyFrom(
                    name = "X-APOLLO-OPERATION-NAME"
                )
            )
        }

        override fun userAgent(): HeaderRequestBuilder<T> = apply {
            addHeader("User-Agent", deviceUserAgent(), OverridePolicy.Always)
        }

        override fun authorization(): HeaderRequestBuilder<T> = apply {
            addHeader("Authorization", buildBearerToken(), OverridePolicy.Always)
        }

        protected fun getHeaders(): MutableList<RequestHeader> = headers

        open fun addHeader(
            name: String,
            value: String?,
            overridePolicy: OverridePolicy
        ): HeaderRequestBuilder<T> = apply {
            // Entries are never merged: calling the same method twice queues two entries with the
            // same name, applied in that order.
            headers += RequestHeader(name, value, overridePolicy)
        }
    }

    private inner class QueryRequestBuilder<T>(
        private val queryCall: ApolloCall<T>
    ) : BaseRequestBuilder<ApolloCall<T>>() {

        override fun get(): ApolloCall<T> {
            val builder = queryCall.toBuilder() as ApolloQueryCall.Builder<T>

            val headers = RequestHeaders
                .builder()
                .apply {
                    // Entries with a null value, such as the one from apolloOperationName(), are
                    // skipped here.
                    getHeaders().forEach { header ->
                        header.value?.let { value ->
                            addHeader(header.name, value)
                        }
                    }
                }
                .build()

            // Returns the call built from the copied builder with these headers set.
            return builder.requestHeaders(headers).build()
        }
    }

    private inner class OkHttpRequestBuilder(
        private val request: Request
    ) : BaseRequestBuilder<Request>() {

        override fun get(): Request {
            // Existing request headers are kept, except those named by an Always header, which are
            // removed first so the new value replaces them.
            val builder = getRequest().newBuilder()

            getHeaders()
                .filter { it.overridePolicy == OverridePolicy.Always }
                .forEach { builder.removeHeader(it.name) }

            getHeaders().forEach { header ->
                val headerName = header.name

                // Each branch yields either a value to add or null, and a null leaves the header
                // out.
                val headerValue: String? = when (val policy = header.overridePolicy) {
                    // Checks the original request, not the builder, so an IfAbsent header is
                    // dropped whenever the incoming request already had that name. Example: the
                    // request carries Accept-Language "en" and acceptLanguage("KA", false) was
                    // queued; the lookup finds "en", the value becomes null and "en" stays. With
                    // overwrite true the header was removed above and "ka" is added instead.
                    OverridePolicy.IfAbsent ->
                        header.value.takeIf { getRequest().header(headerName) == null }

                    // CopyFrom, below, ignores the entry's own value and reads the named header
                    // from the original request; if that header is missing, nothing is added.
                    OverridePolicy.Always ->
                        header.value

                    is OverridePolicy.CopyFrom ->
                        getRequest().header(policy.name)
                }

                if (headerValue != null) {
                    builder.addHeader(headerName, headerValue)
                }
            }

            return builder.build()
        }

        fun getRequest(): Request = request
    }

    private inner class DownloadRequestBuilder(
        private val request: DownloadManager.Request
    ) : BaseRequestBuilder<DownloadManager.Request>() {

        /**
         * Adds the headers to the passed request itself and returns that same object.
         */
        override fun get(): DownloadManager.Request =
            request.apply {
                getHeaders().forEach { header ->
                    header.value?.let { value ->
                        addRequestHeader(header.name, value)
                    }
                }
            }
    }
}
