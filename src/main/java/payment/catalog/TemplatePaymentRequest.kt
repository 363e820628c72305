/*
 * Subclass of PaymentRequest that takes templateId first and passes every argument to the parent
 * by name, adding no fields.
 */
package payment.catalog

import app.form.model.PaymentParameter

class TemplatePaymentRequest(
    templateId: Long?,
    serviceId: Int?,
    actionId: Int?,
    paymentParameters: List<PaymentParameter>?,
) : PaymentRequest(
    serviceId = serviceId,
    actionId = actionId,
    templateId = templateId,
    paymentParameters = paymentParameters
)
