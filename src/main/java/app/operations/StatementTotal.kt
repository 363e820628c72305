/*
 * Nullable balance and debit/credit totals with a currency code, all read-only.
 */
package app.operations

import java.math.BigDecimal

data class StatementTotal(
    val inBalance: BigDecimal?,
    val outBalance: BigDecimal?,
    val totalDebit: BigDecimal?,
    val totalCredit: BigDecimal?,
    val ccy: String?,
)
