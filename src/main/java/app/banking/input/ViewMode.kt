package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Each entry's rawValue is the exact wire string, so renaming an entry is safe only while its
 * rawValue is kept.
 */
enum class ViewMode(override val rawValue: String) : EnumValue {
    ALL("ALL"),

    DASHBOARD("DASHBOARD"),

    DETAILS("DETAILS"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    /**
     * The companion has no lookup of its own, so no fallback to UNKNOWN__ is defined here.
     */
    companion object
}
