/*
 * Property delegate that exposes a ViewGroup's children as a list. Assigning a list replaces all
 * children with the given views and shows the parent when the list has items; when the list is
 * empty or null, it can hide the parent.
 */
package app.tint

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ChildViewsDelegate(
    private val parent: ViewGroup,
    private val duplicateParentState: Boolean = true,
    private val goneParentIfMissing: Boolean = true,
) : ReadWriteProperty<Any, List<View>?> {
    /**
     * Never returns null, even though the property type allows it; a parent with no children
     * yields an empty list.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): List<View> {
        return parent.children.toList()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<View>?) {
        value.also {
            if (parent.childCount > 0) {
                parent.removeAllViews()
            }
        }
        if (!value.isNullOrEmpty()) {
            parent.visibility = View.VISIBLE

            value.forEach { view ->
                parent.addView(view)
                view.setDuplicateParentStateEnabled(duplicateParentState)
            }

        } else {
            // no children: hide the parent if requested
            if (goneParentIfMissing) {
                parent.visibility = View.GONE
            }
        }
    }
}
