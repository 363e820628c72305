/*
 * Property delegate that treats a ViewGroup as a holder for at most one child. Assigning replaces
 * every existing child with the given view and shows the parent, and reading returns the first
 * child.
 */
package app.tint

import android.view.View
import android.view.ViewGroup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ChildViewDelegate<T : View>(
    private val parent: ViewGroup,
    private val duplicateParentState: Boolean = true,
    private val goneParentIfMissing: Boolean = true
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // Returns null when the container is empty.
        return parent.getChildAt(0) as? T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (parent.childCount > 0) {
            parent.removeAllViews()
        }
        if (value != null) {
            parent.addView(value)
            parent.visibility = View.VISIBLE
            value.isDuplicateParentStateEnabled = duplicateParentState
        } else if (goneParentIfMissing) {
            parent.visibility = View.GONE
        }
    }
}
