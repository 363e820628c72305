package app.common

import util.FormatDelegates
import java.text.DateFormat
import java.util.Date

/**
 * Formats the day a chat message was written, as its day header shows it ("dd.MM.yyyy").
 */
object DateHelper {

    private val DAY_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")

    fun format(date: Date): String = DAY_FORMATTER.format(date)
}
