package app.logging

import android.util.Log

/**
 * App-wide log calls for plain messages, errors and warnings, written to the Android log under
 * one tag.
 */
object Logger {

    private const val TAG = "BusinessBank"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun warning(throwable: Throwable, message: String) {
        Log.w(TAG, message, throwable)
    }
}
