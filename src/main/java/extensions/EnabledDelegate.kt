package extensions

import ge.bog.designsystem.components.buttons.Button
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property standing for the enabled state of a button.
 */
class EnabledDelegate(private val button: Button) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = button.isEnabled

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        button.isEnabled = value
    }
}
