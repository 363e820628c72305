package app.hilt.loans

import app.ui.ext.normalizeText
import java.math.BigDecimal
import java.text.DecimalFormat
import util.FormatDelegates

/**
 * Utility object for formatting loan amounts with the pattern "###,##0.00".
 */
object AmountFormatter {
    /**
     * Gives at least one integer digit and exactly two decimals, with grouping: 1234.5 formats as
     * "1,234.50".
     */
    internal val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")

    /**
     * Formats an amount with currency for display.
     *
     * @receiver The BigDecimal amount to format, or null to show placeholder
     * @param ccy The currency code to append
     * @return Formatted amount string or "-" if amount is null
     */
    fun BigDecimal?.formatAmount(ccy: String?): String {
        return this?.let {
            // The currency is appended with no separator, and a null currency adds nothing.
            AMOUNTS_FORMATTER.format(it) + ccy.normalizeText().orEmpty()
        } ?: "-"
    }

    /** The same format, for callers that pass the amount as an argument. */
    @JvmName("formatAmountValue")
    fun formatAmount(amount: BigDecimal?, ccy: String?): String = amount.formatAmount(ccy)
}
