/*
 * Holds the elements of one payment form for display. loadForm stores the form, maps it into
 * elements and passes them to the store. createElementView picks a select renderer for LIST
 * elements and a text renderer for every other type. The helper queries scan layoutEntries for
 * DEBT direction and for views that are all editable.
 */
package ge.bog.payments.presentation.form

import app.form.item.Element
import app.form.item.ElementStore
import app.form.item.ElementView
import app.form.model.PaymentForm
import app.form.placement.PaymentFormMapper
import payments.formfields.SelectFieldRenderer
import payments.formfields.TextFieldRenderer

class FormElementsAdapter(
    private val formContext: FormContext,
    private val elementsFactory: PaymentFormMapper
) : ElementStore<FormElement>() {

    var form: PaymentForm? = null
        private set

    override fun createElementView(type: Element.ElementType, position: Int): ElementView<FormElement> {
        // The type argument is not used; the element's own type at the position decides the
        // renderer.
        val e = getElement(position)
        return when (e.type) {
            Element.ElementType.LIST -> SelectFieldRenderer(formContext)
            else -> TextFieldRenderer(formContext)
        }
    }


    fun hasDebt(): Boolean = layoutEntries.any { it.element.direction == Element.Direction.DEBT }

    fun hasNoErrors(): Boolean = layoutEntries.all { it.view.isEditable }

    fun loadForm(
        form: PaymentForm, fallback: (e: Exception) -> Unit) {
        this.form = form
        // If mapping throws, the fallback runs and setElements is skipped, so the earlier elements
        // stay while form already points at the new one.
        val elements = try {
            elementsFactory.mapForm(form)
        }
        catch (e: Exception) {
            fallback(e)
            return
        }
        setElements(elements)


    }
}
