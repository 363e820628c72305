package text.format

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats amounts for display: the number goes through a decimal pattern (grouping and fraction
 * digits, "###,##0.00" by default, so 1234.5 shows as "1,234.50") between the prefix and the
 * suffix, e.g. a sign before and the currency after. The separators are always ',' and '.', as the
 * app shows amounts, whatever the device locale.
 */
class AmountFormatConfig(pattern: String = DEFAULT_PATTERN) : TextFormatter {

    /**
     * The decimal pattern of the number part.
     */
    @set:JvmName("assignPattern")
    var pattern: String = pattern

    override var prefix: String = ""

    override var suffix: String = ""

    /**
     * Longest formatted amount an input accepts.
     */
    override val maxLength: Int = MAX_LENGTH

    fun setPattern(pattern: String) {
        this.pattern = pattern
    }

    /**
     * The currency goes after the number; null shows none.
     */
    fun setCurrency(currency: String?) {
        suffix = currency.orEmpty()
    }

    fun formatAmount(value: String): String = format(value)

    /**
     * A value that is not a number (e.g. "null" for a missing amount) is returned as it is, without
     * prefix or suffix. Prefix and suffix given here replace the configured ones for this call.
     */
    override fun format(value: String, prefix: String?, suffix: String?): String {
        val amount = trimValue(value).toBigDecimalOrNull() ?: return value
        return (prefix ?: this.prefix) + formatNumber(amount) + (suffix ?: this.suffix)
    }

    /**
     * Back from a formatted text to the plain number: prefix, suffix, grouping and spaces removed.
     */
    override fun trimValue(value: String): String =
        value.removePrefix(prefix).removeSuffix(suffix).replace(",", "").trim()

    override fun wrapValue(value: String): String = format(value)

    private fun formatNumber(amount: BigDecimal): String =
        DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(amount)

    companion object {
        const val DEFAULT_PATTERN = "###,##0.00"

        /**
         * 15 integer digits with grouping and two decimals.
         */
        private const val MAX_LENGTH = 23
    }
}
