package app.preferences

import kotlin.collections.emptySet

fun booleanPreference(
    prefKey: String,
    defaultValue: Boolean
) = BooleanPreference(prefKey, defaultValue)

/**
 * Without an explicit default, an absent key reads as 0, the same as a stored zero.
 */
fun intPreference(
    prefKey: String,
    defaultValue: Int = 0
) = IntPreference(prefKey, defaultValue)

/**
 * With the null default, an absent key reads as null rather than an empty string.
 */
fun stringPreference(
    prefKey: String,
    defaultValue: String? = null
) = StringPreference(prefKey, defaultValue)

fun stringSetPreference(
    prefKey: String,
    defaultValue: Set<String> = emptySet()
) = StringSetPreference(prefKey, defaultValue)
