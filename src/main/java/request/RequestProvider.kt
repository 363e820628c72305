/*
 * Abstraction for producing an OkHttp Request on demand.
 */
package request

import okhttp3.Request

interface RequestProvider {
    fun createRequest(): Request
}
