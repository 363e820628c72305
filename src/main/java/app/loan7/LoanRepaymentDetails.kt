/*
 * Holds a repayment breakdown: nullable amount totals beside detail lists for interest, commission
 * and penalty, plus the offered recalculation modes, and none of these lists may be null.
 */
package app.loan7

import java.math.BigDecimal

data class LoanRepaymentDetails(
        val ccy : String?,
        val commissionAmount :BigDecimal?,
        val fullAmount :BigDecimal?,
        val interestAmount :BigDecimal?,
        val penaltyAmount :BigDecimal?,
        val principalAmount :BigDecimal?,
        val interestAmountDetails : List<LoanAmountDetail>,
        val commissionAmountDetails : List<LoanAmountDetail>,
        val penaltyAmountDetails : List<LoanAmountDetail>,
        val offeredPlanTypes :List<PaymentRecalcMode>
)
