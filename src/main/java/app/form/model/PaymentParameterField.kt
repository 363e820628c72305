/*
 * Plain value holder for one parameter field's id, key and string value, all nullable.
 */
package app.form.model

data class PaymentParameterField(
        val parameterFieldId: Int?,
        val parameterFieldKey: String?,
        val parameterFieldValue: String?)
