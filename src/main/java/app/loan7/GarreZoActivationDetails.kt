/*
 * Groups GarreZo activation choices: nullable minimum and maximum amounts, purposes, loan terms,
 * days, a currency and decision fields.
 */
package app.loan7

import java.math.BigDecimal

data class GarreZoActivationDetails(
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val purposes: List<GarreZoActivationPurpose>,
    val loanTerms: List<GarreZoActivationTerm>,
    val days: List<Int>,
    val currency: String,
    val decisionNo: Long?,
    val decisionScheme: String?
)
