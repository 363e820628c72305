/*
 * Wraps one service parameter field as a form element. Its title, hint, label, options, length
 * range and required or editable flags all come from that field, and each falls back to null,
 * false or an open bound when the field or its input data is missing. An attached action decides
 * the payment direction, and only withAction can set it.
 */
package ge.bog.payments.presentation.form

import app.form.item.Element
import app.form.model.ServiceAction
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import app.form.model.ServiceParameterInputFieldOption
import java.math.BigDecimal

open class FormElement(
    val serviceParam: ServiceParameter?,
    val serviceParamField: ServiceParameterField?,
    override val type: Element.ElementType
) : Element {

    companion object {
        val zeroAmount: BigDecimal = BigDecimal.valueOf(0)
        /**
         * Default upper amount bound, Long.MAX_VALUE as a BigDecimal, used when no limit applies.
         */
        val maxAmount: BigDecimal = BigDecimal.valueOf(Long.MAX_VALUE)
    }

    var action: ServiceAction? = null
        private set

    open val fieldKey: String?
        get() = serviceParamField?.defaultValue

    /**
     * A null action and a null createPayment both give NONE; true gives PAY and false gives DEBT.
     */
    override val direction: Element.Direction
        get() = when (action?.createPayment) {
            true -> Element.Direction.PAY
            false -> Element.Direction.DEBT
            else -> Element.Direction.NONE
        }

    open val limits: Pair<BigDecimal, BigDecimal>
        get() = Pair(zeroAmount, maxAmount)

    /**
     * Missing field or input metadata widens the range, up to 0..Int.MAX_VALUE when both lengths
     * are absent.
     */
    open val rangeLimits: Pair<Int, Int>
        get() = Pair(serviceParamField?.inputField?.minLength ?: 0, serviceParamField?.inputField?.maxLength ?: Int.MAX_VALUE)

    open val isRequired: Boolean
        get() = serviceParamField?.isMandatory == true

    open val isEditable: Boolean
        get() = serviceParamField?.isEnabled == true

    open val title: String?
        get() = serviceParamField?.inputField?.inputName


    open val options: List<ServiceParameterInputFieldOption>?
        get() = serviceParamField?.inputField?.inputFieldOptions

    open val fieldHint: String?
        get() = serviceParamField?.paramMask


    open val fieldLabel: String?
        get() = serviceParamField?.valueFromTemplate


    /**
     * Builds a new base FormElement with the same parameter, field and type, then sets the action
     * on that copy; the receiver keeps its own action.
     */
    open fun withAction(action: ServiceAction): FormElement = FormElement(serviceParam, serviceParamField,
            type).apply { this.action = action }

}
