package app.form.placement

import app.form.item.Element
import app.form.item.ElementList

/**
 * Decides whether a multi-field parameter reaches callers as one ElementList or as its separate
 * member elements.
 */
enum class FieldsPlacingStrategy {

    GROUPED {
        override fun placeElement(element: Element): List<Element> {
            return listOf(element)
        }
    },

    INDIVIDUALLY {
        // An element list is itself a list of elements, so it is split into its members
        @Suppress("UNCHECKED_CAST")
        override fun placeElement(element: Element): List<Element> {
            return if (element is ElementList<*>) element as List<Element> else listOf(element)
        }
    };

    /**
     * Never returns an empty list; a single element is always wrapped in a one-item list.
     */
    abstract fun placeElement(element: Element): List<Element>

}
