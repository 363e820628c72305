/*
 * Formats the current UTC time as an RFC 1123 date, as HTTP headers use.
 */
package app.res.ids

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object HttpDates {
    fun currentHttpDate(): String = DateTimeFormatter.RFC_1123_DATE_TIME.format(
        ZonedDateTime.now(ZoneOffset.UTC)
    )
}
