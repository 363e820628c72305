/*
 * Checks whether a URL answers with HTTP 200 by sending a GET request when the Completable from
 * checkUrl is subscribed. checkReachability connects the blocking isReachable to the emitter. A
 * non-200 code, an unsupported protocol or any thrown exception becomes onError, and events are
 * sent only while the subscriber is still attached.
 */
package app.remote

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.net.HttpURLConnection
import java.net.URL

class ConnectionChecker {

    @Throws(Exception::class)
    private fun isReachable(url: String): Boolean {
        var connection: HttpURLConnection? = null
        try {
            with(URL(url)) {
                // Only http and https are accepted, ignoring case; any other scheme throws and
                // surfaces as an error.
                if (protocol.equals("http", true) || protocol.equals("https", true)) {
                    return (openConnection() as HttpURLConnection).run {
                        connection = this
                        requestMethod = "GET"
                        doOutput = false
                        doInput = true
                        useCaches = false
                        // setFollowRedirects is static, so this sets redirect following for every
                        // HttpURLConnection in the process.
                        HttpURLConnection.setFollowRedirects(true)
                        connect()
                        responseCode == HttpURLConnection.HTTP_OK
                    }
                } else {
                    throw IllegalStateException("Protocol $protocol not supported in URL ${this}")
                }
            }
        } finally {
            connection?.disconnect()
        }
    }

    private fun checkReachability(url: String, emitter: CompletableEmitter) {
        try {
            if (isReachable(url)) {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            } else {
                throw IllegalStateException("Response is not 200 OK.")
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    fun checkUrl(url: String): Completable = Completable.create { emitter -> checkReachability(url, emitter) }
}
