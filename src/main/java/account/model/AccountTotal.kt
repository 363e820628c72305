/*
 * A per-account total row in which every field is nullable, so any may be absent.
 */
package account.model

import java.math.BigDecimal

data class AccountTotal(
        val accountKey: Long?,
        val accountNumber: String?,
        val amount: BigDecimal?,
        val availableAmount: BigDecimal?,
        val currency: String?,
        val isBlocked: Boolean?
)
