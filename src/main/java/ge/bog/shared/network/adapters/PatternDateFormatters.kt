/*
 * Fixed-pattern formatters used for encoding in the POSIX locale; the millisecond pattern writes Z
 * as a literal, so values must already be in UTC.
 */
package ge.bog.shared.network.adapters

import java.time.format.DateTimeFormatter

internal object PatternDateFormatters {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd", posixLocale())

    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss", posixLocale())

    val dateTimeMillisFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", posixLocale())
}
