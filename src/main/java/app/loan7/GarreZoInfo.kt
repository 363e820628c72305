/*
 * Holds the loan-offer parameters tied to a single currency code: a director flag, optional amount
 * bounds and rates as BigDecimal, and the available terms. toString prints every field in
 * declaration order.
 */
package app.loan7

import java.math.BigDecimal

data class GarreZoInfo(
    val isUserDirector: Boolean,
    val ccy: String,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val interestRate: BigDecimal?,
    val effectiveRate: BigDecimal?,
    val commissionRate: BigDecimal?,
    val loanTerms: List<GarreZoTerm>
) {
    override fun toString(): String =
        "GarreZoInfo(isUserDirector=$isUserDirector, ccy=$ccy, minAmount=$minAmount, maxAmount=$maxAmount" +
            ", interestRate=$interestRate, effectiveRate=$effectiveRate, commissionRate=$commissionRate" +
            ", loanTerms=$loanTerms)"
}
