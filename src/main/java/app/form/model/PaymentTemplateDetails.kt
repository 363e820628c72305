/*
 * Pairs TemplateDetails with a payment form that may be null.
 */
package app.form.model

import app.payment.TemplateDetails

data class PaymentTemplateDetails(
    val templateDetails: TemplateDetails,
    val paymentForm: PaymentForm?,
)
