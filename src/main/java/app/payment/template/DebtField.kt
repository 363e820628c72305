/*
 * Declares a form element container that shows the result of a debt lookup and its loading state,
 * with a factory that returns the form-backed implementation.
 */
package app.payment.template

import app.form.item.ElementContainer
import app.form.model.PaymentResult
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElementsAdapter

interface DebtField : ElementContainer {

    companion object Factory {
        fun create(formContext: FormContext, formManager: FormElementsAdapter): DebtField {
            return DebtFieldImpl(formContext, formManager)
        }
    }

    fun handleResult(result: PaymentResult)

    fun setLoading(isLoading: Boolean)
}
