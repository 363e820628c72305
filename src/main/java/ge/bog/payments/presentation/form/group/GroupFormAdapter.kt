/*
 * Turns payment templates with debt into form rows: setForms maps them through FormFieldMapper
 * into the ElementStore base, which calls createElementView for each position, and every supported
 * row becomes an AmountFormElement sharing one FormContext.
 */
package ge.bog.payments.presentation.form.group

import payments.formfields.AmountFormElement
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.TemplateElement
import app.form.item.Element
import app.form.item.ElementStore
import app.form.item.ElementView
import app.form.model.PaymentTemplateDetailsWithDebt
import app.form.placement.FormFieldMapper

class GroupFormAdapter(
    private val formContext: FormContext,
    private val elementsFactory: FormFieldMapper
) : ElementStore<TemplateElement>() {

    var currentForms: List<PaymentTemplateDetailsWithDebt>? = null
        private set

    override fun createElementView(type: Element.ElementType, position: Int): ElementView<TemplateElement> {
        // Takes the type from the stored element, not the type argument; any type other than
        // TEMPLATE throws.
        return when (getElement(position).type) {
            Element.ElementType.TEMPLATE -> AmountFormElement(formContext)
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    /**
     * True only when no non-editable row is checked and at least one editable row is, so an empty
     * form gives false; any row that isn't an AmountFormElement throws.
     */
    fun hasOnlyEditableErrors(): Boolean {
        val views = layoutEntries.map {
            it.view as? AmountFormElement ?: throw IllegalArgumentException("Invalid element view")
        }

        return views.all {
            it.isEditable || !it.isChecked()
        } && views.any {
            it.isEditable && it.isChecked()
        }
    }

    fun setForms(forms: List<PaymentTemplateDetailsWithDebt>, fallback: (Exception) -> Unit) {
        // Assigned before mapping, so it keeps the new list even if mapping fails, while the
        // displayed elements stay unchanged.
        this.currentForms = forms

        val mappedForms = try {
            elementsFactory.mapForms(forms)
        } catch (e: Exception) {
            fallback(e)
            return
        }

        setElements(mappedForms)
    }
}
