/*
 * Date helpers that compare calendar years and drop the time of day, both in the default time
 * zone.
 */
package app.ui.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.isSameYear(other: Date): Boolean {
    val calendar = Calendar.getInstance().apply {
        time = this@isSameYear
    }

    val year = calendar[Calendar.YEAR]

    calendar.time = other

    return year == calendar[Calendar.YEAR]
}

fun Date.truncateToDay(): Date? {
    val dateFormat = SimpleDateFormat("yyyy MM dd", Locale.getDefault())

    // Formats to year-month-day text and parses it back, giving midnight of that day.
    return dateFormat.parse(dateFormat.format(this))
}
