/*
 * Factory functions for the preference delegates used with by; the defaults are 0 for ints, null
 * for strings and an empty set for string sets, while booleans need an explicit default.
 */
package app.preferences

import kotlin.collections.emptySet

fun booleanPreference(
    key: String,
    defaultValue: Boolean
) = BooleanPreference(key, defaultValue)

fun intPreference(
    key: String,
    defaultValue: Int = 0
) = IntPreference(key, defaultValue)

fun stringPreference(
    key: String,
    defaultValue: String? = null
) = StringPreference(key, defaultValue)

fun stringSetPreference(
    key: String,
    defaultValue: Set<String> = emptySet()
) = StringSetPreference(key, defaultValue)
