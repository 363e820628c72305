/*
 * Builds the ordered list of elements shown for a payment form. mapForm first turns each sorted
 * main parameter into FormElement items typed by their field's input type. It then attaches the
 * form's disabled action to the last input element. Finally it appends AmountLimitElement items
 * for the sorted auxiliary parameters, each carrying the form's payment limit. In both loops the
 * injected FieldsPlacingStrategy decides whether a multi-field parameter contributes separate
 * items or one ElementList.
 */
package app.form.placement

import app.form.item.Element
import app.form.item.Element.ElementType
import app.form.item.ElementList
import app.form.model.PaymentForm
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import app.form.model.findDisabledAction
import app.form.model.findEnabledAction
import app.form.model.getSortedAuxFields
import app.form.model.getSortedFields
import ge.bog.payments.presentation.form.AmountLimitElement
import ge.bog.payments.presentation.form.FormElement
import java.math.BigDecimal

class PaymentFormMapper(
        private val fieldsPlacingStrategy: FieldsPlacingStrategy = FieldsPlacingStrategy.INDIVIDUALLY
) {

    /**
     * Follows the same single-versus-list rule as createFieldElements, but each field becomes an
     * AmountLimitElement that shares the form's limit.
     */
    private fun createElement(
            param: ServiceParameter,
            limit: BigDecimal?
    ): Element {
        val fields = param.parameterFields
        require(fields != null && fields.isNotEmpty()) { "Invalid parameter fields" }
        return if (fields.size == 1) {
            createFormItem(param, limit, fields.first())
        } else {
            val elements = fields.map { field ->
                createFormItem(param, limit, field)
            }
            ElementList(elements)
        }
    }

    private fun createFormItem(
            param: ServiceParameter,
            limit: BigDecimal?,
            field: ServiceParameterField
    ): AmountLimitElement {
        return AmountLimitElement(
                serviceParam = param,
                serviceParamField = field,
                limit = limit
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun mapForm(form: PaymentForm): List<FormElement> {
        val visibleMainFields = form.getSortedFields()
        val visibleActionMainField = form.findDisabledAction()
        form.findEnabledAction()
        val resultList = mutableListOf<FormElement>()
        // A form without a main field list makes requireNotNull throw IllegalArgumentException;
        // the unchecked cast two lines down relies on the require check just before it.
        for (mainParam in requireNotNull(visibleMainFields)) {
            val fieldItem = createFieldElements(mainParam)
            val elements = fieldsPlacingStrategy.placeElement(fieldItem)
            require(elements.all { it is FormElement })
            resultList += elements as List<FormElement>
        }
        // The action is attached to the last input element
        visibleActionMainField?.let { action ->
            for (i in resultList.indices.reversed()) {
                val element = resultList[i]
                // Scanning from the end finds the last element whose type is in inputTypes. With
                // main fields typed INPUT_NUMBER then INPUT_AMOUNT, and both counted as input
                // types, the action goes to the second one. If no element matches, the action is
                // not attached.
                if (element.type in ElementType.inputTypes) {
                    // The result of withAction replaces the entry in place, and break ends the
                    // scan so only one element receives the action.
                    resultList[i] = element.withAction(action)
                    break
                }
            }
        }
        // Auxiliary elements are appended only after the action scan, so the action can never land
        // on one of them.
        for (auxParam in requireNotNull(form.getSortedAuxFields())) {
            val fieldItem = createElement(auxParam, form.paymentLimit)
            val elements = fieldsPlacingStrategy.placeElement(fieldItem)
            require(elements.all { it is FormElement })
            resultList += elements as List<FormElement>
        }
        return resultList
    }

    private fun createFieldElements(param: ServiceParameter): Element {
        val fields = param.parameterFields
        require(fields != null && fields.isNotEmpty()) { "Invalid parameter fields" }
        return if (fields.size == 1) {
            createFieldItem(param, field = fields.first())
        } else {
            val elements = fields.map { field ->
                createFieldItem(param, field = field)
            }
            ElementList(elements)
        }
    }

    private fun createFieldItem(
            param: ServiceParameter,
            field: ServiceParameterField
    ): FormElement {
        return FormElement(
                serviceParam = param,
                serviceParamField = field,
                type = field.inputType()
        )
    }

    /**
     * Maps the input field's inputType string to an element type. A null inputField yields null
     * and, like any other unlisted value, throws IllegalArgumentException, which aborts the whole
     * mapForm call.
     */
    private fun ServiceParameterField.inputType(): ElementType {
        return when (inputField?.inputType) {
            "amount" -> ElementType.INPUT_AMOUNT
            "number" -> ElementType.INPUT_NUMBER
            "string" -> ElementType.INPUT_TEXT
            "list" -> ElementType.LIST
            else -> throw IllegalArgumentException("Unknown inputType")
        }
    }

}
