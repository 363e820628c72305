/*
 * Declares a form element container for an amount input that exposes its text, a text listener
 * hook and a limit notice, with a factory that builds the form-backed implementation.
 */
package app.payment.template

import app.form.item.ElementContainer
import app.form.item.ValueWatcher
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElementsAdapter
import java.math.BigDecimal

interface AmountField : ElementContainer {

    companion object Factory {
        fun create(formContext: FormContext, formManager: FormElementsAdapter): AmountField {
            return AmountFieldImpl(formContext, formManager)
        }
    }

    fun getAmount() : String

    fun addListener(listener: ValueWatcher)
    fun showLimitMessage(limit: BigDecimal?)
}
