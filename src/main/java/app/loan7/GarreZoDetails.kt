/*
 * Immutable GarreZo display record; all fields are nullable, with amount bounds held as BigDecimal
 * and everything else as String.
 */
package app.loan7

import java.math.BigDecimal

data class GarreZoDetails(
    val title: String?,
    val description: String?,
    val maxAmount: BigDecimal?,
    val minAmount: BigDecimal?,
    val term: String?,
    val interestRate: String?,
    val effectiveRate: String?,
    val ccy: String?,
    val fee: String?,
    private val icon: String?,
    val illustration: String?
)
