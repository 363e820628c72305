/*
 * Lookup helpers over an ElementStore's layout entries. They scan the entries in insertion order
 * and return the matching views cast to whatever element type the caller asks for.
 */
package app.form.item

interface ElementContainer {
    val elements: ElementStore<*>

    /**
     * Matches on the element's own direction, while the type lookups below match the type stored
     * in the entry.
     */
    fun <T: Element> findByDirection(type: Element.Direction): ElementView<T>? =
        elements.layoutEntries.firstOrNull { entry -> entry.element.direction == type }?.view as ElementView<T>?

    fun <T: Element> findFirstByType(type: Element.ElementType): ElementView<T>? =
        elements.layoutEntries.firstOrNull { entry -> entry.type == type }?.view as ElementView<T>?

    fun <T: Element> findAllByType(type: Element.ElementType): List<ElementView<T>> =
        elements.layoutEntries.filter { entry -> entry.type == type }.map { entry -> entry.view as ElementView<T> }

    fun <T: Element> getEntries(): List<ElementStore.LayoutEntry<T>> =
        elements.layoutEntries as List<ElementStore.LayoutEntry<T>>
}
