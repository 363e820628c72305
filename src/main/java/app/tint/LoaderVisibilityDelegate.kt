package app.tint

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property standing for whether [view] is shown: true is VISIBLE, false is GONE.
 */
class LoaderVisibilityDelegate(private val view: View) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = view.visibility == View.VISIBLE

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
