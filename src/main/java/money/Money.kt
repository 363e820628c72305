package money

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount in one currency, as the product cards and headers show it.
 */
data class Money(
    val amount: BigDecimal,
    val currency: String?,
) {
    /**
     * Grouped with two decimals and followed by the currency code: 1234.5 GEL shows as
     * "1,234.50 GEL"; without a currency only the number is shown.
     */
    fun format(): String {
        val number = DecimalFormat("###,##0.00", DecimalFormatSymbols(Locale.US)).format(amount)
        return if (currency.isNullOrEmpty()) number else "$number $currency"
    }
}
