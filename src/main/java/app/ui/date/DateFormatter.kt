/*
 * Formats an optional Date for display, using a localized "today at" string with hours and minutes
 * for dates that fall today and a full date-time pattern otherwise.
 */
package app.ui.date

import android.content.Context
import android.text.format.DateUtils
import resources.R
import util.FormatDelegates
import java.text.DateFormat
import java.util.Date

object DateFormatter {

    private val FULL_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy, HH:mm")
    private val HOURS_FORMATTER: DateFormat by FormatDelegates.dateFormat("HH:mm")

    /**
     * The return inside let exits formatDate directly, so the empty-string fallback applies only
     * when createDate is null.
     */
    fun formatDate(context: Context, createDate: Date?): String {
        return createDate?.let {
            return if (DateUtils.isToday(it.time))
                context.getString(R.string.today_at_time, HOURS_FORMATTER.format(it))
            else FULL_DATE_FORMATTER.format(it)
        } ?: ""
    }
}
