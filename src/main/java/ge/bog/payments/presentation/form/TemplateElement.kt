/*
 * Represents a saved payment template as a TEMPLATE form element that carries its ids, name, code,
 * icon, customer and amount. Its allowed amount range runs from zero to the given limit, or to
 * Long.MAX_VALUE when the limit is null.
 */
package ge.bog.payments.presentation.form

import app.form.item.Element
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import java.math.BigDecimal

open class TemplateElement(
    serviceParam: ServiceParameter?,
    serviceParamField: ServiceParameterField?,
    val templateId: Long,
    val serviceId: Int,
    val templateName: String,
    val code: String,
    val icon: String,
    val customerName: String?,
    val amount: BigDecimal?,
    private val limit: BigDecimal?)
    : FormElement(serviceParam, serviceParamField, Element.ElementType.TEMPLATE) {

    override val limits: Pair<BigDecimal, BigDecimal>
        get() = Pair(zeroAmount, limit ?: maxAmount)
}
