package util

import android.util.LruCache
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

/**
 * Caches thread-unsafe [DateFormat] and [DecimalFormat] objects for reuse as long as:
 *
 * - We are on the same thread *AND*
 * - We are using the same pattern and locale
 */
private val decimalCache = LruCache<Int, LazyThreadLocal<DecimalFormat>>(10)
/**
 * Keys are hashes of pattern and locale, so two different pairs with the same hash would share one
 * formatter. Each cache holds at most 10 entries.
 */
private val dateCache = LruCache<Int, LazyThreadLocal<DateFormat>>(10)

fun getDateFormat(pattern: String, locale: Locale? = null): DateFormat {
    // Date formats default to the device locale, unlike decimal formats.
    val loc = locale ?: Locale.getDefault()
    val key = cacheKey(pattern, loc)
    // The lock covers only lookup and insert; the formatter itself is created later, per thread,
    // by requireValue.
    return synchronized(dateCache) {
        dateCache[key] ?: LazyThreadLocal<DateFormat> {
            SimpleDateFormat(pattern, loc)
        }.also {
            dateCache.put(key, it)
        }
    }.requireValue()
}

fun getDecimalFormat(pattern: String, locale: Locale? = null): DecimalFormat {
    val loc = locale ?: Locale.ROOT
    val key = cacheKey(pattern, loc)
    return synchronized(decimalCache) {
        decimalCache[key] ?: LazyThreadLocal<DecimalFormat> {
            DecimalFormat(pattern, DecimalFormatSymbols.getInstance(loc))
        }.also {
            decimalCache.put(key, it)
        }
    }.requireValue()
}

private fun cacheKey(pattern: String, locale: Locale) = Objects.hash(pattern, locale)
