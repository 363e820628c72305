/*
 * Adapts an AnalyticsHelper to the EventTracker interface: errors are passed to logError, and
 * events are always sent to Firebase through logUiEvent.
 */
package analytics

import app.analytics.EventTracker
import app.exception.WrappedException
import crash.CrashReportException
import org.json.JSONObject

class AnalyticsLoggerAdapter(
    private val analyticsHelper: AnalyticsHelper,
) : EventTracker {

    /**
     * The getter builds a new logger object on each access, but it holds no state beyond the
     * shared helper.
     */
    override val logger: EventTracker.EventLogger get() = object : EventTracker.EventLogger {

        override fun logError(throwable: Throwable) {
            val throwableToReport =
                if (throwable is CrashReportException) {
                    // Custom keys are turned into a JSON string and appended to the message, as in
                    // "msg; data: {...}"; absent keys give "{}".
                    val data = throwable.customKeys?.let { JSONObject(it).toString() } ?: "{}"
                    // The wrapper keeps the original cause, but the CrashReportException itself is
                    // not reported.
                    WrappedException("${throwable.message}; data: $data", throwable.cause)
                } else {
                    throwable
                }
            analyticsHelper.logError(throwableToReport)
        }

        override fun logEvent(event: String, action: String?, label: String?, actionValue: String?) =
            analyticsHelper.logUiEvent(AnalyticsType.FIREBASE, event, action, label, actionValue)
    }
}
