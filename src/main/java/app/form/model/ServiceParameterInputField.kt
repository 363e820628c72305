/*
 * Describes one service form input, with its key, name, type, length bounds and selectable
 * options, every field nullable.
 */
package app.form.model

data class ServiceParameterInputField(
    val id: Int?,
    val isList: Boolean?,
    val inputKey: String?,
    val inputName: String?,
    val inputDescription: String?,
    val inputType: String?,
    val maxLength: Int?,
    val minLength: Int?,
    val inputFieldOptions: List<ServiceParameterInputFieldOption>?
)
