/*
 * Holds an optional upper limit for a loan prepayment amount.
 */
package app.loan7

import java.math.BigDecimal

data class LoanPrepaymentAllowedLimit(
    val allowedLimit: BigDecimal?
)
