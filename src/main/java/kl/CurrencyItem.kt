package kl

import java.math.BigDecimal
import java.util.Currency

/**
 * One currency of an account in the account selector: its [rate] (the amount held in it) and
 * whether that amount is shown ([isDescription]; false for a blocked currency).
 */
data class CurrencyItem(
    val currency: Currency,
    val rate: BigDecimal,
    val isDescription: Boolean,
)
