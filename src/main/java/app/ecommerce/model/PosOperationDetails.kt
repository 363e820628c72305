package app.ecommerce.model

import java.math.BigDecimal
import java.util.Date

/**
 * What the operation details screen shows for a POS terminal operation. There is no POS details
 * query: the first seven fields come from the operation row itself (see [OperationListItem.Pos]);
 * the blocked/refunded amounts, the reverse date and reason and the additional info are carried by
 * no POS query, so they are null unless given and their rows are then not shown.
 */
data class PosOperationDetails(
    val terminalId: String?,
    val date: Date?,
    val cardType: String?,
    val paymentMethod: PosPaymentMethodField?,
    val authCode: String?,
    val amount: BigDecimal?,
    val currency: String?,
    val blockedAmount: BigDecimal? = null,
    val refundedAmount: BigDecimal? = null,
    val reverseDate: Date? = null,
    val reverseReason: String? = null,
    val additionalInfo: String? = null,
)

/**
 * The details of this POS operation as far as its row carries them: the terminal is the device id,
 * the date the authorization date, the card type its description and the payment method the
 * transaction type.
 */
fun OperationListItem.Pos.toDetails() = PosOperationDetails(
    terminalId = deviceId,
    date = authDate,
    cardType = cardTypeDescription,
    paymentMethod = transType,
    authCode = authCode,
    amount = amount,
    currency = ccy,
)
