/*
 * Turns a grouped form of template rows into totals, display amounts and payment requests. Each
 * row pairs a TemplateElement, which carries the template id and display data, with an
 * AmountFormElement view whose checked and editable state decides whether the row counts. Payment
 * requests take the checked templates from the adapter's current forms and match them to rows by
 * template id. Each one goes to the PaymentParamsBuilder with its debt parameters and its rows.
 */
package app.payment.template

import app.form.item.CheckListener
import app.form.item.Element
import app.form.item.ElementStore
import app.form.item.ValueWatcher
import app.form.model.PaymentTemplateDetailsWithDebt
import app.form.model.findEnabledAction
import app.form.model.getSortedPrimaryFields
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElement
import ge.bog.payments.presentation.form.TemplateElement
import ge.bog.payments.presentation.form.group.GroupFormAdapter
import app.payment.PaymentResultParameter
import java.math.BigDecimal
import payment.catalog.TemplatePaymentRequest
import payments.formfields.AmountFormElement

internal class DefaultTemplatePaymentForm(
    private val formContext: FormContext,
    private val formManager: GroupFormAdapter,
    private val actionParametersResolver: PaymentParamsBuilder,
) : TemplatePaymentForm {

    override val elements: GroupFormAdapter
        get() = formManager

    // Templates with debt whose template field on the form is selected
    private fun filterSelectableItems(): List<PaymentTemplateDetailsWithDebt>? {
        // A template is kept when any layout entry with its id shows a checked view; unlike
        // sumAmounts, editability is not tested here. Every entry inspected must hold a
        // TemplateElement or the cast throws, and a null currentForms yields null.
        return elements.currentForms
            ?.filter { selectableDebt ->
                elements.layoutEntries.any {
                    val selectableTemplateId =
                        (it.element as TemplateElement).templateId == selectableDebt.paymentTemplateDetails.templateDetails.templateId
                    val isSelected =
                        (it.view as? AmountFormElement)?.isChecked() == true
                    selectableTemplateId && isSelected
                }
            }
    }

    private fun getTemplateItems(): List<AmountFormElement> {
        // Template-type items that are not AmountFormElement are dropped rather than cast.
        return findAllByType<Element>(Element.ElementType.TEMPLATE).filterIsInstance<AmountFormElement>()
    }

    override fun sumAmounts(): BigDecimal {
        var sum = BigDecimal.ZERO
        getTemplateItems().forEach {
            if (it.isChecked() && it.isEditable) {
                // A missing or non-numeric label counts as zero, so checked editable labels
                // "10.50", "abc" and null add up to 10.50.
                sum += it.label?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }
        }
        return sum
    }

    override fun addListener(listener: ValueWatcher) {
        // Only items present at this moment get the listener; items added to the form afterwards
        // do not, and the same holds for addCheckListener.
        getTemplateItems().forEach {
            it.setTextListener(listener)
        }
    }

    override fun addCheckListener(listener: CheckListener) {
        getTemplateItems().forEach {
            it.setOnToggleListener(listener)
        }
    }

    override fun getPaymentsForAccount(accountId: String?): List<TemplatePaymentRequest> {
        return filterSelectableItems()
            ?.map { selectableDebt ->
                val (paymentTemplate, debt) = selectableDebt
                val serviceForm = paymentTemplate.paymentForm
                // First sorted primary field, paired below with accountId; null when the form has
                // none.
                val primaryAccount = serviceForm?.getSortedPrimaryFields()?.firstOrNull()
                var payment: TemplatePaymentRequest? = null
                // A template with no service form or no enabled action yields null and is dropped
                // by filterNotNull, so the result can be shorter than the selection.
                if (serviceForm != null) {
                    val action = serviceForm.findEnabledAction()
                    if (action != null) {
                        val templateId = paymentTemplate.templateDetails.templateId
                        payment = TemplatePaymentRequest(
                            templateId = templateId,
                            serviceId = serviceForm.serviceId,
                            actionId = action.id,
                            paymentParameters = actionParametersResolver
                                .buildParameters(
                                    serviceForm,
                                    action,
                                    mutableListOf(primaryAccount to accountId),
                                    debt.debtParams.map {
                                        // Debt parameters are copied key by key into the
                                        // result-parameter type the builder takes.
                                        PaymentResultParameter(
                                            parameterKey = it.parameterKey,
                                            parameterValue = it.parameterValue
                                        )
                                    },
                                    elements.layoutEntries
                                        .filter {
                                            (it.element as TemplateElement).templateId == templateId
                                        }
                                        .map { element ->
                                            element as ElementStore.LayoutEntry<FormElement>
                                        })
                        )
                    }
                }
                payment
            }
            ?.filterNotNull() ?: emptyList()
    }

    override fun getTemplateAmounts(): List<TemplateAmount> {
        // Yields what the form shows for each checked, editable row, with the view's label as the
        // amount, which may be null.
        return getEntries<Element>()
            .filter {
                // Every entry's view must be a AmountFormElement or the cast throws.
                val field = it.view as AmountFormElement
                field.isChecked() && field.isEditable
            }
            .map {
                val element = it.element as TemplateElement
                TemplateAmount(
                    element.serviceId,
                    element.templateId,
                    element.templateName,
                    element.icon,
                    it.view.label
                )
            }
    }
}
