/*
 * Provides three Apollo adapters between Date and server strings: a plain date, a date-time with
 * no offset, and a date-time with an offset. Decoding wraps the instant in DateTimeImpl so the
 * exact server string stays beside it. Plain dates and offset-free date-times are read at the
 * device's current offset. Every parse or format error is rethrown as a RuntimeException.
 */
package ge.bog.shared.network.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

object DateAdapters {
    internal class LocalDateAdapter : CustomTypeAdapter<Date> {

        override fun decode(value: CustomTypeValue<*>): Date {
            val stamp = value.value.toString()
            return try {
                // The day starts at midnight at the device offset, so at +04:00 the instant is
                // 20:00 UTC on the previous day.
                DateTimeImpl(
                    LocalDate.parse(stamp, IsoDateFormatters.localDateFormatter)
                        .atStartOfDay()
                        .toInstant(DefaultZoneOffset()),
                    stamp
                )
            } catch (e: Throwable) {
                throw RuntimeException(e)
            }
        }

        override fun encode(value: Date): CustomTypeValue<*> {
            val stamp = try {
                // Encoding reads the date at the device offset, the same offset decoding used.
                LocalDateTime.ofInstant(Instant.ofEpochMilli(value.time), DefaultZoneOffset())
                    .toLocalDate()
                    .format(PatternDateFormatters.dateFormatter)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            return CustomTypeValue.GraphQLString(stamp)
        }
    }

    internal class LocalDateTimeAdapter : CustomTypeAdapter<Date> {

        override fun decode(value: CustomTypeValue<*>): Date {
            val stamp = value.value.toString()
            return try {
                // The text carries no offset, so the device's current offset decides the instant;
                // at +04:00, 12:00:00 becomes 08:00:00 UTC.
                DateTimeImpl(
                    LocalDateTime.parse(stamp, IsoDateFormatters.localDateTimeFormatter)
                        .toInstant(DefaultZoneOffset()),
                    stamp
                )
            } catch (e: Throwable) {
                throw RuntimeException(e)
            }
        }

        override fun encode(value: Date): CustomTypeValue<*> {
            val stamp = try {
                // Formatted at the device offset without an offset marker, matching decoding.
                LocalDateTime.ofInstant(Instant.ofEpochMilli(value.time), DefaultZoneOffset())
                    .format(PatternDateFormatters.dateTimeFormatter)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            return CustomTypeValue.GraphQLString(stamp)
        }
    }

    internal class OffsetDateTimeAdapter : CustomTypeAdapter<Date> {

        override fun decode(value: CustomTypeValue<*>): Date {
            val stamp = value.value.toString()
            return try {
                // The offset in the text fixes the instant; moving it to the device offset changes
                // only the intermediate zoned value, not the result.
                DateTimeImpl(
                    OffsetDateTime.parse(stamp, IsoDateFormatters.offsetDateTimeFormatter)
                        .atZoneSameInstant(DefaultZoneOffset())
                        .toInstant(),
                    stamp
                )
            } catch (e: Throwable) {
                throw RuntimeException(e)
            }
        }

        override fun encode(value: Date): CustomTypeValue<*> {
            val stamp = try {
                // The value is converted to UTC and written with milliseconds and a literal Z, so
                // a value decoded from 12:00:00+04:00 goes back as 08:00:00.000Z and its original
                // offset is not kept.
                OffsetDateTime.ofInstant(Instant.ofEpochMilli(value.time), ZoneOffset.UTC)
                    .format(PatternDateFormatters.dateTimeMillisFormatter)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            return CustomTypeValue.GraphQLString(stamp)
        }
    }

    /**
     * These are getters, not stored values, so each read creates a new adapter.
     */
    val dateAdapter: CustomTypeAdapter<Date> get() = LocalDateAdapter()

    val localDateTimeAdapter: CustomTypeAdapter<Date> get() = LocalDateTimeAdapter()

    val offsetDateTimeAdapter: CustomTypeAdapter<Date> get() = OffsetDateTimeAdapter()
}
