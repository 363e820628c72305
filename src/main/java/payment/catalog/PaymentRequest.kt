/*
 * Open payment request base whose ids and parameter list are all nullable.
 */
package payment.catalog

import app.form.model.PaymentParameter

open class PaymentRequest(
    val serviceId: Int?,
    val actionId: Int?,
    val templateId: Long?,
    val paymentParameters: List<PaymentParameter>?,
)
