/*
 * Property delegate that installs a click listener on the view; reading throws. Assigning wraps
 * the listener so clicks are forwarded to it with the delegate's view.
 */
package app.tint

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewClickDelegate(
    private val view: View
) : ReadWriteProperty<Any, View.OnClickListener?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): View.OnClickListener? {
        throw UnsupportedOperationException()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: View.OnClickListener?) {
        // A null value still installs a wrapper, which leaves the view clickable but does nothing
        // on click.
        view.setOnClickListener { dispatchClick(value, this, it) }
    }

    private fun dispatchClick(listener: View.OnClickListener?, delegate: ViewClickDelegate, view: View) {
        listener?.onClick(delegate.view)
    }
}
