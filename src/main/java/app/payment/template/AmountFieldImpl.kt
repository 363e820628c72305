/*
 * Backs the amount field with the form adapter and looks up the amount element again on every
 * access. Text reads, listener registration and limit messages all go to that element. When the
 * form has no amount element, each call does nothing, and getAmount returns an empty string.
 */
package app.payment.template

import app.form.item.Element
import app.form.item.ElementView
import app.form.item.MessageType
import app.form.item.ValueWatcher
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElement
import ge.bog.payments.presentation.form.FormElementsAdapter
import java.math.BigDecimal
import payments.R

internal class AmountFieldImpl(
    private val formContext: FormContext,
    private val formManager: FormElementsAdapter
) : AmountField {

    override val elements: FormElementsAdapter
        get() = formManager

    override fun addListener(listener: ValueWatcher) {
        amountField?.setTextListener(listener)
    }

    override fun getAmount(): String {
        return amountField?.label ?: ""
    }

    override fun showLimitMessage(limit: BigDecimal?) {
        limit?.let {
            // BigDecimal.toInt drops the fraction, so a limit of 150.75 shows as 150; a null limit
            // shows no message at all.
            val errorMessage = formContext.activity.getString(R.string.amount_limit_info, it.toInt())
            amountField?.showMessage(errorMessage, MessageType.INFO)
        }
    }

    private
    val amountField : ElementView<FormElement>?
        get() = findFirstByType(Element.ElementType.AMOUNT)
}
