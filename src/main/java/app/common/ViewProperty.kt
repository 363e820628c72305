package app.common

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a view (or dialog) only weakly, so the owner that outlives it (an adapter, an activity
 * field set from a callback) never keeps it from being collected; reads give null once it is gone.
 */
class ViewProperty<T> : ReadWriteProperty<Any?, T?> {

    private var reference: WeakReference<T & Any>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
