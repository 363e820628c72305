/*
 * A group with a name, a description and an order number, holding a nullable list of parameters.
 */
package app.form.model

data class ServiceParameterGroup(
    val groupName: String?,
    val groupDescription: String?,
    val groupOrderNumber: Int?,
    val serviceParameters: List<ServiceParameter>?,
)
