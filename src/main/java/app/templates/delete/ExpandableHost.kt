package app.templates.delete

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Implemented by a parent fragment whose content can be expanded or collapsed.
 */
fun interface ExpandableHost {

    /**
     * Called by a child fragment to expand or collapse the parent's content.
     */
    fun setExpanded(expand: Boolean)

    companion object {

        /** Resolves the parent fragment as an [ExpandableHost], or null when it is not one. */
        fun fragmentDelegate(): ReadOnlyProperty<Fragment, ExpandableHost?> =
            ReadOnlyProperty { thisRef, property -> findParentHost(thisRef, property) }

        // Looks only at the direct parent fragment; the property argument is unused. Result is
        // resolved on each read, so it tracks reattachment.
        private fun findParentHost(
            fragment: Fragment,
            property: KProperty<*>
        ): ExpandableHost? = fragment.parentFragment as? ExpandableHost
    }
}
