/*
 * Immutable result holding an amount, a nullable prefRate with its flag, two currency strings and
 * rateWeight.
 */
package currency3

import java.math.BigDecimal

data class CalculationResponse(
    val amount: BigDecimal,
    val prefRate: BigDecimal?,
    val prefRateExists: Boolean,
    val ccy1: String,
    val ccy2: String,
    val rateWeight: BigDecimal
)
