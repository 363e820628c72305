package app.banking.input

import y2.g_2

enum class DocumentKind(private val rawValue: String) : g_2 {
    DOCUMENT("DOCUMENT"),
    BULK_FILE("BULK_FILE"),
    APPLICATION("APPLICATION"),
    UNKNOWN__("UNKNOWN__");

    /**
     * No fromRawValue is declared, so only outgoing raw values are supported.
     */
    companion object

    override fun a(): String = rawValue
}
