package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Codes are sent verbatim as three-letter strings; any unlisted incoming code becomes UNKNOWN__.
 */
enum class ProductCode(override val rawValue: String) : EnumValue {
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

}
