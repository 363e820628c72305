/*
 * Turns saved payment templates, each paired with its debt result, into one flat list of
 * TemplateElement items, one item per field of each auxiliary service parameter. mapForms walks
 * every form and its sorted auxiliary parameters. createElement builds the items for each field
 * through createFormItem. The injected FieldsPlacingStrategy then decides whether a multi-field
 * parameter is split into its items or kept as one ElementList. Template, debt and limit data from
 * a form are copied into every item built for that form.
 */
package app.form.placement

import app.sollabex.customerName
import app.form.item.Element
import app.form.item.ElementList
import app.form.model.PaymentTemplateDetailsWithDebt
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import app.form.model.getSortedAuxFields
import ge.bog.payments.presentation.form.TemplateElement
import java.math.BigDecimal

class FormFieldMapper(
        private val fieldsPlacingStrategy: FieldsPlacingStrategy = FieldsPlacingStrategy.INDIVIDUALLY
) {

    /**
     * Returns a bare TemplateElement when the parameter has exactly one field and wraps several in
     * an ElementList, keeping field order; a null or empty field list fails require with
     * IllegalArgumentException.
     */
    private fun createElement(
            param: ServiceParameter,
            serviceId: Int,
            templateId: Long,
            templateName: String,
            code: String,
            icon: String,
            customerName: String?,
            amount: BigDecimal?,
            limit: BigDecimal?
    ): Element {
        val fields = param.parameterFields
        require(fields != null && fields.isNotEmpty()) { "Invalid parameter fields" }
        return if (fields.size == 1) {
            createFormItem(param, serviceId, templateId, templateName, code, icon, customerName, amount, limit, fields.first())
        } else {
            val elements = fields.map { field ->
                createFormItem(param, serviceId, templateId, templateName, code, icon, customerName, amount, limit, field)
            }
            ElementList(elements)
        }
    }

    private fun createFormItem(
            param: ServiceParameter,
            serviceId: Int,
            templateId: Long,
            templateName: String,
            code: String,
            icon: String,
            customerName: String?,
            amount: BigDecimal?,
            limit: BigDecimal?,
            field: ServiceParameterField
    ): TemplateElement {
        return TemplateElement(
                serviceParam = param,
                serviceParamField = field,
                templateId = templateId,
                serviceId = serviceId,
                templateName = templateName,
                code = code,
                icon = icon,
                customerName = customerName,
                amount = amount,
                limit = limit
        )
    }

    /**
     * Output follows the order of the forms, then their sorted auxiliary parameters, then each
     * parameter's fields: with INDIVIDUALLY, a form whose two auxiliary parameters have one and
     * three fields yields 1 + 3 = 4 items. Any failed check throws and discards everything mapped
     * so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapForms(forms: List<PaymentTemplateDetailsWithDebt>): List<TemplateElement> {
        val resultList = mutableListOf<TemplateElement>()
        for (form in forms) {
            val paymentForm = form.paymentTemplateDetails.paymentForm
            // requireNotNull throws IllegalArgumentException when paymentForm is null as well as
            // when it has no auxiliary list, so paymentForm is known to be non-null inside the
            // loop.
            for (auxParam in requireNotNull(paymentForm?.getSortedAuxFields())) {
                // These lookups run once per parameter, so a form with no auxiliary parameters is
                // never checked for a missing serviceId or templateId.
                val serviceId = paymentForm?.serviceId?.toInt() ?: throw IllegalArgumentException("Invalid serviceId")
                val templateId = form.paymentTemplateDetails.templateDetails.templateId?.toLong() ?: throw IllegalArgumentException("Invalid templateId")
                // A missing name, icon or customer code becomes an empty string, while the
                // customer name, amount and limit stay nullable.
                val templateName = form.paymentTemplateDetails.templateDetails.templateName ?: ""
                val icon = form.paymentTemplateDetails.templateDetails.icon ?: ""
                val code = form.templateDebtResult.serviceCustomerInfo ?: ""
                val customerName = form.templateDebtResult.customerName()
                val amount = form.templateDebtResult.debtAmount
                val limit = paymentForm?.paymentLimit

                val fieldItem = createElement(
                        param = auxParam,
                        serviceId = serviceId,
                        templateId = templateId,
                        templateName = templateName,
                        code = code,
                        icon = icon,
                        customerName = customerName,
                        amount = amount,
                        limit = limit
                )

                val elements = fieldsPlacingStrategy.placeElement(fieldItem)
                // Guards the unchecked cast below: any placed element that is not a
                // TemplateElement makes require throw IllegalArgumentException here rather than
                // failing later where the list is used.
                require(elements.all { it is TemplateElement })

                resultList += elements as List<TemplateElement>
            }
        }
        return resultList
    }

}
