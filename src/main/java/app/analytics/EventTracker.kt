/*
 * Declares an analytics tracker that exposes a logger for named events and errors.
 */
package app.analytics

interface EventTracker {

    val logger: EventLogger

    interface EventLogger {
        fun logEvent(event: String, action: String? = null, label: String? = null, actionValue: String? = null)

        fun logError(throwable: Throwable)
    }
}
