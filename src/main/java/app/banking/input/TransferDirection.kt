package app.banking.input

import y2.g_2

enum class TransferDirection(private val rawValue: String) : g_2 {
    IN("IN"),
    OUT("OUT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * No fromRawValue here, so unlike other enums nothing maps strings back.
     */
    companion object

    override fun a(): String = rawValue
}
