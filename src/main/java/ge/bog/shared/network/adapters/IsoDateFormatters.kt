/*
 * Built-in ISO formatters used for decoding, each set to the POSIX locale so the device locale
 * does not affect parsing.
 */
package ge.bog.shared.network.adapters

import java.time.format.DateTimeFormatter

internal object IsoDateFormatters {
    val localDateFormatter: DateTimeFormatter = DateTimeFormatter
        .ISO_LOCAL_DATE
        .withLocale(posixLocale())

    val localDateTimeFormatter: DateTimeFormatter = DateTimeFormatter
        .ISO_LOCAL_DATE_TIME
        .withLocale(posixLocale())

    val offsetDateTimeFormatter: DateTimeFormatter = DateTimeFormatter
        .ISO_OFFSET_DATE_TIME
        .withLocale(posixLocale())
}
