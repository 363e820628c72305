/*
 * Immutable payment form data with every field nullable; the extension functions in PaymentFormKt
 * read its groups by index 0, 1 and 2.
 */
package app.form.model

import java.math.BigDecimal

data class PaymentForm(
        val category: PaymentFormCategory?,
        val serviceId: Int?,
        val paymentLimit: BigDecimal?,
        val serviceParameterGroups: List<ServiceParameterGroup>?,
        val serviceActions: List<ServiceAction>?)
