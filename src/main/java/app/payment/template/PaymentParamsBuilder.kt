/*
 * Declares a builder that turns a payment form's action parameters, values from an outside source,
 * debt lookup values and the current form entries into the parameter list sent with a payment. A
 * factory wraps an element store.
 */
package app.payment.template

import app.form.item.ElementContainer
import app.form.item.ElementStore
import app.form.model.ServiceAction
import app.form.model.PaymentForm
import app.form.model.PaymentParameter
import app.payment.PaymentResultParameter
import app.form.model.ServiceParameter
import ge.bog.payments.presentation.form.FormElement

interface PaymentParamsBuilder : ElementContainer {

    fun buildParameters(
        paymentForm: PaymentForm?,
        action: ServiceAction,
        sourceParams: List<Pair<ServiceParameter?, String?>>?,
        debtParams: List<PaymentResultParameter>?,
        entries: List<ElementStore.LayoutEntry<FormElement>>
    ): MutableList<PaymentParameter>

    companion object Factory {
        fun create(formManager: ElementStore<*>): PaymentParamsBuilder {
            return PaymentParamsBuilderImpl(formManager)
        }
    }
}
