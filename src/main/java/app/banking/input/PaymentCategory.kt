package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Each constant's raw value matches its name; rawValue returns that string as the value written out, so
 * renaming a constant's string changes what is sent.
 */
enum class PaymentCategory(override val rawValue: String) : EnumValue {
    PAYMENT_OWN_ACCOUNTS("PAYMENT_OWN_ACCOUNTS"),
    PAYMENT_WITHIN_GEORGIA("PAYMENT_WITHIN_GEORGIA"),
    PAYMENT_CONVERSION("PAYMENT_CONVERSION"),
    PAYMENT_WITHIN_BANK("PAYMENT_WITHIN_BANK"),
    PAYMENT_FOREIGN("PAYMENT_FOREIGN"),
    PAYMENT_TREASURE("PAYMENT_TREASURE"),
    ELECTRONIC_PAYMENT("ELECTRONIC_PAYMENT"),
    GROUP_TEMPLATE("GROUP_TEMPLATE"),
    PAYMENT_DEPOSIT("PAYMENT_DEPOSIT"),
    /**
     * UNKNOWN__ is the fallback for unmatched raw values and must stay last-resort, not a real
     * category.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): PaymentCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
