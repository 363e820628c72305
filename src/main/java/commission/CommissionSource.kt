/*
 * Where a commission applies: Domestic carries no data, while Foreign needs an account key and
 * amount.
 */
package commission

import java.math.BigDecimal

sealed class CommissionSource {
    object Domestic : CommissionSource()
    data class Foreign(val sourceAccountKey: Long, val amount: BigDecimal) : CommissionSource()
}
