package app.loan7

import java.math.BigDecimal

/**
 * The amount fields may be null; the four lists are non-null, so a caller has at least an empty
 * list.
 */
data class LoanRepaymentDetails(
        val ccy : String?,
        val commissionAmount :BigDecimal?,
        val fullAmount :BigDecimal?,
        val interestAmount :BigDecimal?,
        val penaltyAmount :BigDecimal?,
        val principalAmount :BigDecimal?,
        val interestAmountDetails : List<AmountDetail>,
        val commissionAmountDetails : List<AmountDetail>,
        val penaltyAmountDetails : List<AmountDetail>,
        val offeredPlanTypes :List<PaymentRecalcMode>
)
