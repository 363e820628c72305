/*
 * Lets an OkHttp interceptor only rewrite the outgoing request; intercept passes the rewritten
 * request on down the chain.
 */
package network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(prepareRequest(chain.request()))

    fun prepareRequest(request: Request): Request

    companion object
}
