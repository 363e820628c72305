package app.banking.input

import y2.g_2

/**
 * Codes are sent verbatim as three-letter strings; any unlisted incoming code becomes UNKNOWN__.
 */
enum class ProductCode(private val rawValue: String) : g_2 {
    PMI("PMI"),
    PMD("PMD"),
    CCO("CCO"),
    PMC("PMC"),
    PBS("PBS"),
    INC("INC"),
    STO("STO"),
    CDS("CDS"),
    PLC("PLC"),
    LND("LND"),
    COM("COM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): ProductCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun a(): String = rawValue
}
