/*
 * Strips the time of day from instants by formatting them as a date in the default time zone and
 * parsing that text back as UTC.
 */
package app.daterange

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateRangeUtils {
    // Today's local date, taken as midnight UTC
    fun getTodayCalendar(): Calendar {
        val now = SimpleDateFormat("yyy/MM/dd", Locale.getDefault())
        val utcSdf = SimpleDateFormat("yyy/MM/dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // The returned Calendar keeps the default time zone; only its millis are replaced.
        val calendar = Calendar.getInstance()

        val time = utcSdf.parse(now.format(calendar.timeInMillis))

        checkNotNull(time) { "time == null" }

        calendar.timeInMillis = time.time

        return calendar
    }

    /**
     * Applies the same conversion as getTodayCalendar to a given Date; a null parse result ends in
     * IllegalStateException.
     */
    fun truncateToDay(date: java.util.Date): java.util.Date {
        val local = SimpleDateFormat("yyy/MM/dd", Locale.getDefault())
        val utc = SimpleDateFormat  ("yyy/MM/dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return checkNotNull(utc.parse(local.format(date))) { "date == null"}
    }
}
