/*
 * Plain value holder linking a parameter id and key to its nullable field list.
 */
package app.form.model

data class PaymentParameter(
        val parameterId: Int?,
        val parameterKey: String?,
        val parameterFields: List<PaymentParameterField>?)
