/*
 * Converts a non-negative timeout to milliseconds that fit an Int.
 */
package app.res.ids

import java.util.concurrent.TimeUnit

internal fun timeoutToMillis(duration: Long, unit: TimeUnit?): Long {
    check(duration >= 0) { "timeout < 0" }
    check(unit != null) { "unit == null" }
    val millis = unit.toMillis(duration)
    require(millis <= Integer.MAX_VALUE) { "timeout too large." }
    // E.g. 500 microseconds truncates to 0 ms and is rejected; only zero duration may yield 0.
    require(millis != 0L || duration <= 0) { "timeout too small." }
    return millis
}
