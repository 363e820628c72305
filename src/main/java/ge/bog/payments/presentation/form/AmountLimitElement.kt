/*
 * An amount field whose allowed range runs from zero up to the given limit, or up to
 * Long.MAX_VALUE when the limit is null.
 */
package ge.bog.payments.presentation.form

import app.form.item.Element
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import java.math.BigDecimal

open class AmountLimitElement(
    serviceParam: ServiceParameter?, serviceParamField: ServiceParameterField?,
    private val limit: BigDecimal?
) : FormElement(serviceParam, serviceParamField, Element.ElementType.AMOUNT) {

    override val limits: Pair<BigDecimal, BigDecimal>
        get() = Pair(zeroAmount, limit ?: maxAmount)
}
