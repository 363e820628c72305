/*
 * Observable holder of two separate lists: the elements addressed by position, and layout entries
 * that pair a type and element with its view. Replacing the elements notifies observers, but
 * adding or clearing entries does not.
 */
package app.form.item

import java.util.Collections
import java.util.Observable

abstract class ElementStore<T : Element> : Observable() {

    private val _layoutEntries = ArrayList<LayoutEntry<T>>()
    /**
     * Read-only view over the live list, so entries added later still show through.
     */
    val layoutEntries: List<LayoutEntry<T>>
        get() = Collections.unmodifiableList(_layoutEntries)

    private var elements: List<T> = emptyList()

    fun addEntry(type: Element.ElementType, element: T, elementView: ElementView<T>) {
        _layoutEntries += LayoutEntry(type, element, elementView)
    }

    open fun clearEntries() {
        _layoutEntries.clear()
    }

    abstract fun createElementView(
        type: Element.ElementType,
        position: Int
    ): ElementView<T>

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount().
     */
    open fun getElement(position: Int): T = elements[position]
    open fun getCount() = elements.size
    open fun getElementType(position: Int): Element.ElementType = elements[position].type

    /**
     * Observable only notifies while its changed flag is set, so setChanged must run before
     * notifyObservers.
     */
    fun notifyChanged() {
        setChanged()
        notifyObservers()
    }

    open fun setElements(elements: List<T>) {
        this.elements = elements
        notifyChanged()
    }

    /**
     * Eintrag aus Typ, [Element] und zugehöriger [ElementView].
     */
    class LayoutEntry<T : Element>(
        val type: Element.ElementType,
        val element: T,
        val view: ElementView<T>
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <V : ElementView<T>> getViewAs(): V =
            view as? V ?: throw IllegalArgumentException("Invalid element view type")
    }
}
