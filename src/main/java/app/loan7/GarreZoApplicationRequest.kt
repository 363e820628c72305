/*
 * Bundles GarreZo application fields, all non-null; amount is a BigDecimal, which keeps exact
 * decimal values.
 */
package app.loan7

import java.math.BigDecimal

data class GarreZoApplicationRequest(
    val loanType: String,
    val currency: String,
    val amount: BigDecimal,
    val term: Int,
    val revenueId: String,
    val profitId: String
)
