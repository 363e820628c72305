/*
 * Holds a category's name and icon string, both nullable, as plain values.
 */
package app.form.model

data class PaymentFormCategory(
        val categoryName: String?,
        val icon: String?)
