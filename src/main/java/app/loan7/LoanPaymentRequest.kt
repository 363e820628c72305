package app.loan7

import java.math.BigDecimal

/**
 * Data class for Loan Repayment (Prepayment).
 *
 * @param loanPaymentType - Full/New PMT(AMT)/Same PMT(AMT)/No Recalc
 * @param loanKey - Loan Key
 * @param accountKey - Account Key
 * @param ccy - Product curr (like a UAH, USD, EUR)
 * @param amount - Payment/Repayment amount
 *
 */
data class LoanPaymentRequest(
    val loanPaymentType: LoanPaymentType,
    val loanKey: Long,
    val accountKey: Long,
    val ccy: String,
    val amount: BigDecimal)
