package app.banking.input

import y2.g_2

enum class ProcessingState(private val rawValue: String) : g_2 {
    NEGATIVE("NEGATIVE"),
    PENDING("PENDING"),
    INVERT("INVERT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Exposes the raw value through g_2, so it, not the constant name, is what gets compared and
     * sent.
     */
    override fun a(): String = rawValue

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value
        fun safeValueOf(rawValue: String): ProcessingState =
            values().find { it.a() == rawValue } ?: UNKNOWN__
    }
}
