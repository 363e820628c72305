/*
 * Provides read-only property delegates that return a cached date or decimal format on each read.
 * Because the formats come from per-thread caches, each thread that reads a delegated property
 * gets its own instance.
 */
package util

import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object FormatDelegates {
    fun dateFormat(pattern: String, locale: Locale? = null): ReadOnlyProperty<Any, DateFormat> {
        return ReadOnlyProperty { thisRef, property -> createDateFormat(pattern, locale, thisRef, property) }
    }

    /**
     * The owning object and the property are ignored, so only pattern and locale decide which
     * format is returned.
     */
    private fun createDateFormat(
        pattern: String,
        locale: Locale?,
        thisRef: Any,
        property: KProperty<*>
    ) = getDateFormat(pattern, locale)

    fun decimalFormat(pattern: String, locale: Locale? = null): ReadOnlyProperty<Any, DecimalFormat> {
        return ReadOnlyProperty { thisRef, property -> createDecimalFormat(pattern, locale, thisRef, property) }
    }

    private fun createDecimalFormat(
        pattern: String,
        locale: Locale?,
        thisRef: Any,
        property: KProperty<*>
    ) = getDecimalFormat(pattern, locale)
}
