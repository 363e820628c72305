/*
 * Links a parameter to an action through their ids, plus a direction string. All fields may be
 * null.
 */
package app.form.model

data class ServiceActionParameter(
    val id: Int?,
    val serviceParamId: Int?,
    val serviceActionId: Int?,
    val parameterDirection: String?,
)
