/*
 * Describes one parameter: its position, element kind, key, labels, type and input fields. Every
 * property is nullable, so readers must handle values that are absent.
 */
package app.form.model

data class ServiceParameter(
    val id: Int?,
    val orderNumberInGroup: Int?,
    val elementType: ServiceElementType?,
    val paramKey: String?,
    val paramName: String?,
    val paramDesc: String?,
    val paramType: String?,
    val useInResultOrder: String?,
    val parameterFields: List<ServiceParameterField>?,
)
