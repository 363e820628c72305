/*
 * Formats amount strings with US separators and up to four decimals, and maps a few currency codes
 * to their symbols.
 */
package currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CurrencyFormatter {
    private val formatterLazy = lazy {
        DecimalFormat("#,###.####", DecimalFormatSymbols(Locale.US))
    }

    private val formatter
        get() = formatterLazy.value

    fun String.formatAmount(ccy: String): String {
        // Input that does not parse as a number formats as 0. For example, "1234.5" with "GEL"
        // gives "1,234.5 ₾".
        return "${formatter.format(toDoubleOrNull() ?: 0.0)} ${ccy.getCurrencySymbol()}"
    }

    /**
     * Symbol for a currency code, or null when there is no code.
     */
    fun format(ccy: String?): String? = ccy?.getCurrencySymbol()

    /**
     * Codes not listed are returned unchanged, so "JPY" stays "JPY".
     */
    fun String.getCurrencySymbol(): String = when(this){
        "USD" -> "$"
        "EUR" -> "€"
        "GEL" -> "₾"
        "GBP" -> "£"
        else -> this
    }
}
