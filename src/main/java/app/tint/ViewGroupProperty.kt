package app.tint

import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a view group weakly, so a view pointing at another part of the hierarchy (for example
 * the root a transition runs in) does not keep it alive once it is gone.
 */
class ViewGroupProperty : ReadWriteProperty<Any?, ViewGroup?> {

    private var reference: WeakReference<ViewGroup>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): ViewGroup? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ViewGroup?) {
        reference = value?.let { WeakReference(it) }
    }
}
