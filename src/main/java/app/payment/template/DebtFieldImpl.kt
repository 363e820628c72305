/*
 * Shows a debt lookup result in the form. Each result first resets the debt element and clears the
 * amount error. On success, the form's action and display parameters are paired with the returned
 * values, shown as one built message on the debt element, and a positive debt is flagged on the
 * amount element. An error shows the result message. Elements are looked up again on each access,
 * so missing ones are skipped without notice.
 */
package app.payment.template

import androidx.core.content.ContextCompat
import app.sollabex.SollaBexBuilder
import app.sollabex.SollaBexField
import app.form.item.Element
import app.form.item.ElementView
import app.form.item.MessageType
import app.form.model.PaymentResult
import app.form.model.PaymentResultParameters
import app.form.model.PaymentResultStatus
import app.form.model.ServiceParameter
import app.form.model.getDisplayFields
import app.form.model.getSortedActionFields
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElement
import ge.bog.payments.presentation.form.FormElementsAdapter
import java.math.BigDecimal
import payments.R

internal class DebtFieldImpl(
    private val formContext: FormContext,
    private val formManager: FormElementsAdapter
) : DebtField {

    override val elements: FormElementsAdapter
        get() = formManager

    override fun handleResult(result: PaymentResult) {
        // Clearing runs before the status is checked, so an earlier message or error is removed
        // even when the new status is neither SUCCESS nor ERROR.
        clearFields()

        when (result.status) {
            PaymentResultStatus.SUCCESS -> {

                val debtResultFields = formManager.form
                    ?.getSortedActionFields()
                    ?.mapDebtFields(result.resultParameters)

                // Only the first display parameter that has a matching returned value is treated
                // as the debt amount; the later ones are ignored.
                val debtAmount = formManager.form
                    ?.getDisplayFields()
                    ?.mapDebtFields(result.resultParameters)
                    ?.firstOrNull()

                showDebtDetails(debtResultFields, debtAmount)
                updateDebtAmount(debtAmount)
            }

            PaymentResultStatus.ERROR -> {
                debtField?.showMessage(result.message, MessageType.ERROR)
            }

            else -> Unit
        }
    }

    override fun setLoading(isLoading: Boolean) {
        debtField?.setLoading(isLoading)
    }

    private
    val amountField: ElementView<FormElement>?
        get() = findFirstByType(Element.ElementType.AMOUNT)

    private
    val debtField: ElementView<FormElement>?
        get() = findByDirection(Element.Direction.DEBT)

    private fun clearFields() {
        debtField?.onShown()
        amountField?.clearError()
    }

    private fun updateDebtAmount(debtAmount: SollaBexField?) {
        debtAmount?.let {
            // The debt value itself becomes the amount field's error text, so "25.50" marks the
            // field, while "0" or "-3" leaves it clear.
            if (it.isPositiveAmount()) amountField?.showError(it.value)
        }
    }

    private fun SollaBexField.isPositiveAmount(): Boolean {
        // A null or non-numeric value counts as zero, so it is never positive.
        val amount = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return amount.signum() > 0
    }

    private fun showDebtDetails(
        sollaBexFields: List<SollaBexField>?,
        debtAmount: SollaBexField?,
    ) {

        val infoStore = SollaBexBuilder()

        val iconField = sollaBexFields?.firstOrNull { it.key == "icon" }

        sollaBexFields?.let {
            // The amount and icon entries are left out here because the amount is added last with
            // its own colour, and the icon value goes to showMessage separately.
            infoStore.addFields(it.minus(debtAmount).minus(iconField).filterNotNull())
        }

        debtAmount?.let {
            val color = formContext.activity.let { ctx ->
                ContextCompat.getColor(
                    ctx,
                    if (debtAmount.isPositiveAmount()) R.color.debt_positive
                    else R.color.debt_not_positive
                )
            }
            infoStore.addField(it, color, "GEL")
        }

        val debtDetailInfo = infoStore.build()

        debtField?.showMessage(debtDetailInfo, MessageType.FEEDBACK, iconField?.value)
    }

    private
    /**
     * Keeps the parameter order and only the parameters whose key matches a result, taking the
     * first match per key; a null resultFields gives an empty list.
     */
    fun List<ServiceParameter>.mapDebtFields(resultFields: List<PaymentResultParameters>?): List<SollaBexField> {
        val sollaBexFields = ArrayList<SollaBexField>()

        forEach { param ->
            resultFields?.firstOrNull { it.parameterKey == param.paramKey }?.let { result ->
                sollaBexFields.add(SollaBexField(param.paramKey, param.paramName, result.parameterValue))
            }
        }
        return sollaBexFields
    }
}
