package ge.bog.shared

import currency.CurrencyFormatter

/**
 *
 * Joins the strings without a separator
 *
 */
fun List<String>.join(): String = joinWithoutSeparator(this)

/**
 *
 * Adds the symbol of the given currency, if one is known
 *
 */
fun NumberFormatBuilder.withCurrency(currencyName: String): NumberFormatBuilder {
    // Unknown currencies are skipped silently, leaving the plain number.
    val symbol = with(CurrencyFormatter) { currencyName.getCurrencySymbol() }
    if(symbol != null) {
        // Added as two suffixes so 5 with "%" renders "5 %", space first.
        withSuffix(" ")
        withSuffix(symbol)
    }
    return this
}

/**
 *
 * Allows us to look at any Number as a partial formattable number
 * in the sense of preparing a [FormattableNumber] object.
 *
 */
val Number.formattable: DecimalModeSelector
    get() = FormattableNumber().setValue(this)

/**
 *
 * Adds a percent sign
 *
 */
fun NumberFormatBuilder.withPercent(): NumberFormatBuilder {
    withSuffix(" ")
    withSuffix("%")
    return this
}

private fun joinWithoutSeparator(values: List<String>): String {
    return values.joinToString(separator = "")
}
