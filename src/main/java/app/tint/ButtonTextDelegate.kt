/*
 * Property delegate that mirrors a design-system Button's text. Reads return the button's current
 * text, and writes push the value to the button before notifying the optional callback.
 */
package app.tint

import ge.bog.designsystem.components.buttons.Button
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ButtonTextDelegate @JvmOverloads constructor(
    private val button: Button,
    private val onContentChanged: ((CharSequence?) -> Unit)? = null
) : ReadWriteProperty<Any, CharSequence?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): CharSequence? {
        return button.buttonText
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence?) {
        button.setButtonText(value)
        // Runs after the button is updated, with the same value, including null.
        onContentChanged?.invoke(value)
    }
}
