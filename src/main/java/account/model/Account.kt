/*
 * Holds one account as plain immutable values: key, name, two available amounts, currency code
 * with a multi-currency flag, its currencies, card counts, and optional file or gradient
 * backgrounds.
 */
package account.model

import app.model.operation.Background
import java.math.BigDecimal

data class Account(
    val accountKey: Long,
    val accountName: String,
    val availableAmount: BigDecimal,
    val availableAmountBase: BigDecimal,
    val isMultiCurrency: Boolean,
    val ccy: String,
    val accountCurrencies: List<Currency>,
    val accountCards: List<AccountCard>,
    val background: Background.FileBackground?,
    val backgroundGradient: Background.GradientBackground?
) {
    data class AccountCard(
        val cardType: CardType?,
        val count: Int
    )

    /**
     * Each currency repeats the owning account key and carries its own blocked flag.
     */
    data class Currency(
        val accountKey: Long,
        val ccy: String,
        val isBlocked: Boolean
    )
}
