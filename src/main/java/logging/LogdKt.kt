package logging

import android.util.Log

/**
 * Writes the receiver to the debug log through the process-wide [Logger].
 */
fun String.logd() {
    Logger.log(Log.DEBUG, this, null)
}
