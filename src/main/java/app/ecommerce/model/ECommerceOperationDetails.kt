/*
 * Holds the attributes of one e-commerce operation, all nullable so partly filled records still
 * build. Money uses BigDecimal, and the payment method and status are kept as key/name field
 * objects.
 */
package app.ecommerce.model

import java.math.BigDecimal
import java.util.Date

data class ECommerceOperationDetails(
    val accountName: String?,
    val amount: BigDecimal?,
    val authCode: String?,
    val blockedAmount: BigDecimal?,
    val cardType: String?,
    val creationTime: Date?,
    val currency: String?,
    val initials: String?,
    val loanNo: String?,
    val maskedPan: String?,
    val orderId: String?,
    val paymentMethodField: ECommercePaymentMethodField?,
    val points: Int?,
    val refundedAmount: BigDecimal?,
    val reverseReason: String?,
    val shopOrderId: String?,
    val statusField: ECommerceOperationStatusField?
)
