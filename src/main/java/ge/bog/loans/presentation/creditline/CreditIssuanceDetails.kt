/*
 * Carries loan amounts, two derived amounts and currency for the credit line screen.
 */
package ge.bog.loans.presentation.creditline

import java.math.BigDecimal

internal data class CreditIssuanceDetails(
    val loanAmount: BigDecimal,
    val outstandingAmount: BigDecimal,
    val leftAmount: BigDecimal,
    val dailyLeftAmount: BigDecimal,
    val ccy: String?,
)
