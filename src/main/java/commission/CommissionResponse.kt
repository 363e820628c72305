/*
 * Commission result echoing the requested category, account and amount, where the commission and
 * its validity flag may be null.
 */
package commission

import app.transfer3.TransferCategory
import java.math.BigDecimal

data class CommissionResponse(
    val requestedOperationType: TransferCategory,
    val requestedSourceAccountKey: Long,
    val requestedAmount: BigDecimal,
    val commissionAmount: BigDecimal?,
    val isValidForCommission: Boolean?,
)
