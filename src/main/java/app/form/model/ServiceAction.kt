/*
 * Plain holder for one action: ids, position in its group, labels, a payment flag and parameter
 * links. Every field is nullable.
 */
package app.form.model

data class ServiceAction(
    val id: Int?,
    val orderNumberInGroup: Int?,
    val actionKey: String?,
    val actionName: String?,
    val actionDesc: String?,
    val createPayment: Boolean?,
    val serviceActionParams: List<ServiceActionParameter>?,
)
