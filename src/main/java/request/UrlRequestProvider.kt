/*
 * Builds a new GET request for the fixed URL on every call.
 */
package request

import okhttp3.Request

class UrlRequestProvider(private val url: String) : RequestProvider {
    override fun createRequest(): Request = Request.Builder().url(url).build()
}
