/*
 * Computes a seven-day window that ends at the calendar's current time, and moves the receiver
 * Calendar itself back one week.
 */
package app.signing

import java.util.Calendar
import java.util.Date

fun Calendar.lastWeekRange(): Pair<Date, Date> {
    val endTime = this.time
    this.add(Calendar.DATE, -7)
    val startTime = this.time
    return Pair(startTime, endTime)
}
