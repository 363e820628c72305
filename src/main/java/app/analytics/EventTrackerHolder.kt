/*
 * Supplies a fixed tracker whose logger discards every event and error, and each read of logger
 * builds a new do-nothing instance.
 */
package app.analytics

object EventTrackerHolder {

    val tracker: EventTracker = object : EventTracker {
        override val logger: EventTracker.EventLogger
            get() = NoOpEventLogger()
    }

    private class NoOpEventLogger : EventTracker.EventLogger {
        override fun logEvent(event: String, action: String?, label: String?, actionValue: String?) = Unit

        override fun logError(throwable: Throwable) = Unit
    }
}
