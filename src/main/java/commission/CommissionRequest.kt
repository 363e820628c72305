/*
 * Commission query input: source account, amount and currency, recipient bank code, optional
 * dispatch type and transfer category.
 */
package commission

import app.transfer3.TransferCategory
import java.math.BigDecimal

data class CommissionRequest(
    val accountKey: Long,
    val amount: BigDecimal,
    val ccy: String,
    val recipientBankCode: String,
    val dispatchType: String?,
    val operationType: TransferCategory
)
