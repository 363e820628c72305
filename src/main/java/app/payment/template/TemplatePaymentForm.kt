/*
 * Declares the operations a template payment form offers and a factory that builds the default
 * form.
 */
package app.payment.template

import app.form.item.CheckListener
import app.form.item.ElementContainer
import app.form.item.ValueWatcher
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.group.GroupFormAdapter
import java.math.BigDecimal
import payment.catalog.TemplatePaymentRequest

interface TemplatePaymentForm : ElementContainer {
    fun sumAmounts(): BigDecimal
    fun addListener(listener: ValueWatcher)
    fun addCheckListener(listener: CheckListener)
    fun getPaymentsForAccount(accountId: String?): List<TemplatePaymentRequest>
    fun getTemplateAmounts(): List<TemplateAmount>

    companion object {
        // The parameter builder is created from the same adapter the form reads, so both work on
        // one set of rows and forms.
        fun create(formContext: FormContext, formManager: GroupFormAdapter): TemplatePaymentForm =
            DefaultTemplatePaymentForm(
                formContext = formContext,
                formManager = formManager,
                actionParametersResolver = PaymentParamsBuilder.create(formManager)
            )

    }
}
