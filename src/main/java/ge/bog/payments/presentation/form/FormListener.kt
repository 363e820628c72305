/*
 * Callbacks for an element's validation outcome and for a chosen action together with its
 * direction.
 */
package ge.bog.payments.presentation.form

import app.form.item.Element
import app.form.model.ServiceAction

interface FormListener {
    fun onElementValidated(element: FormElement, isValid: Boolean)
    fun onAction(actionType: Element.Direction, action: ServiceAction?)
}
