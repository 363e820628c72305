/*
 * Holds a single loan payment amount, which may be null.
 */
package app.loan7

import java.math.BigDecimal

data class GarreZoPayment(
    val loanPayment: BigDecimal?
)
