/*
 * A copied list of elements that itself counts as a directionless GROUP element.
 */
package app.form.item

class ElementList<T : Element>(
    elements: Collection<T>
) : ArrayList<T>(elements), Element {
    override val type = Element.ElementType.GROUP
    override val direction: Element.Direction = Element.Direction.NONE
}
