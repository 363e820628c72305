/*
 * Holds a named money amount, kept as BigDecimal for exact decimals.
 */
package app.loan7

import java.math.BigDecimal

data class LoanAmountDetail(
    val name: String,
    val amount: BigDecimal,
)
