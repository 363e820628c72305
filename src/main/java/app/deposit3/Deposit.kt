/*
 * Holds a deposit's key, currency, balance, accrued interest and optional name and product
 * description.
 */
package app.deposit3

import java.math.BigDecimal

data class Deposit(
    val depositKey: Long,
    val name: String?,
    val ccy: String,
    val accruedInterest: BigDecimal,
    val depositBalance: BigDecimal,
    val prodTypeDesc: String?
)
