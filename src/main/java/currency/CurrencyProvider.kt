package currency

import money.Money
import text.format.AmountFormatConfig

/**
 * Labels for amounts shown per currency.
 */
object CurrencyProvider {

    private val amountFormatter = AmountFormatConfig()

    /**
     * The amount grouped with two decimals, followed by the currency's symbol: 1234.5 GEL shows
     * as "1,234.50 ₾"; without a currency only the number is shown.
     */
    fun label(money: Money): String =
        amountFormatter.format(
            money.amount.toPlainString(),
            null,
            CurrencyFormatter.format(money.currency)?.let { " $it" }.orEmpty()
        )
}
