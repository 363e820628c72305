/*
 * Bundles template details with a TemplateDebtResult. Neither may be null.
 */
package app.form.model

import app.payment.TemplateDebtResult

data class PaymentTemplateDetailsWithDebt(
    val paymentTemplateDetails: PaymentTemplateDetails,
    val templateDebtResult: TemplateDebtResult,
)
