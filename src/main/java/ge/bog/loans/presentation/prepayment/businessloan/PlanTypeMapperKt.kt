/*
 * Maps each LoanPlanType to the LoanPaymentType constant of the same name, and the when without
 * else makes a new plan constant fail to compile until it is mapped.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import app.loan7.LoanPaymentType

fun LoanPlanType.toRepaymentType(): LoanPaymentType {
    return when (this) {
        LoanPlanType.NEW_PMT -> LoanPaymentType.NEW_PMT
        LoanPlanType.SAME_PMT -> LoanPaymentType.SAME_PMT
        LoanPlanType.NO_RECALC -> LoanPaymentType.NO_RECALC
    }
}
