/*
 * Settings for one input field: order, default and template values, mandatory, visible and enabled
 * flags, and a mask. orderNumber is a BigDecimal, and any field may be null.
 */
package app.form.model

import java.math.BigDecimal

data class ServiceParameterField(
    val id: Int?,
    val orderNumber: BigDecimal?,
    val defaultValue: String?,
    val valueFromTemplate: String?,
    val isMandatory: Boolean?,
    val isVisible: Boolean?,
    val isEnabled: Boolean?,
    val inputField: ServiceParameterInputField?,
    val paramMask: String?,
)
