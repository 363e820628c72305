/*
 * Plain holder for one account's key, number, currency, balance amounts and blocked flag, with
 * every field nullable.
 */
package app.bank

import java.math.BigDecimal

data class AccountSummedTotalModel(
    val accountKey: Long?,
    val accountNumber: String?,
    val amount: BigDecimal?,
    val availableAmount: BigDecimal?,
    val currency: String?,
    val isBlocked: Boolean?
)
