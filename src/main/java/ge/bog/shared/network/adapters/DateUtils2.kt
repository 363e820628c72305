/*
 * Shared helpers for the date adapters: a POSIX en-US locale for the formatters, the device's
 * current offset, and the original string stored in a DateTimeImpl.
 */
package ge.bog.shared.network.adapters

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

private val posixLocale = Locale("en", "US", "POSIX")

/**
 * Read again on every call, so a change of device zone or daylight saving applies to the next
 * conversion.
 */
private val currentOffset get() = OffsetDateTime.now().offset

internal fun DefaultZoneOffset(): ZoneOffset = currentOffset

internal fun posixLocale(): Locale = posixLocale

internal val Date.dateTimeString get() = (this as? DateTimeImpl)?.dateTime

// Start of the day in UTC, keeping the original date-time string when there is one; null on failure
internal val Date.dateTimeImpl: Date?
    get() = runCatching {
        // Only the leading yyyy-MM-dd of the stored text is used, so its time and offset are
        // dropped. Without stored text, the instant's UTC day is used instead. Text that does not
        // start with a date fails to parse, and the result is null.
        dateTimeString?.run {
            DateTimeImpl(
                Regex("^(\\d{4}-\\d{2}-\\d{2})")
                    .find(this)
                    ?.value
                    .run { LocalDate.parse(this, IsoDateFormatters.localDateFormatter) }
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC),
                this
            )
        } ?: DateTimeImpl(
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(this@dateTimeImpl.time),
                ZoneOffset.UTC
            ).toLocalDate()
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC),
            null
        )
    }.getOrNull()
