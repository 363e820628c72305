package extensions

import ge.bog.designsystem.components.buttons.Button
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property standing for the loading state of a button.
 */
class LoadingDelegate(private val button: Button) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = button.isLoading

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        button.isLoading = value
    }
}
