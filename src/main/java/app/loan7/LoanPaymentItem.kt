/*
 * Records one loan payment: its date, amount, currency and breakdown details.
 */
package app.loan7

import java.math.BigDecimal
import java.util.Date

data class LoanPaymentItem(
    val paymentDate: Date?,
    val amountPaid: BigDecimal?,
    val ccy: String?,
    val amountDetails: List<LoanAmountDetail>
)
