/*
 * Property delegate whose every read and write throws UnsupportedOperationException, with the
 * message taken from lazyMessage or a default when the lambda or its result is null.
 */
package app.tint

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UnsupportedDelegate<T>(private val lazyMessage: (() -> Any?)?) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        throw UnsupportedOperationException(lazyMessage?.invoke()?.toString() ?: "Unsupported operation")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        throw UnsupportedOperationException(lazyMessage?.invoke()?.toString() ?: "Unsupported operation")
    }
}
