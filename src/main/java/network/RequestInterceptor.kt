package network

import http.Interceptor
import http.Request
import http.Response

/**
 * Every request passes through prepareRequest before it continues down the chain.
 */
interface RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(prepareRequest(chain.request()))

    /**
     * Returns the request to send instead of the one the chain received.
     */
    fun prepareRequest(request: Request): Request

    companion object
}
