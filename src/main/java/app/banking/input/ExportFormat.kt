package app.banking.input

import com.apollographql.apollo.api.EnumValue

/** Формат экспорта. */
enum class ExportFormat(override val rawValue: String) : EnumValue {
    /**
     * rawValue is the string sent and matched, so entries must keep it unchanged even if the
     * Kotlin name changes.
     */
    XLSX("XLSX"),

    PDF("PDF"),

    CSV("CSV"),

    SCSV("SCSV"),

    XML("XML"),

    XLSXS("XLSXS"),

    XML_NEW("XML_NEW"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    companion object
}
