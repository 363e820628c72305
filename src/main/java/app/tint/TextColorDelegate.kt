/*
 * Binds a property to a text view's colours: reading returns its ColorStateList and writing passes
 * the value to setTextColor.
 */
package app.tint

import android.content.res.ColorStateList
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A ColorStateList property standing for the text colours of [textView].
 */
class TextColorDelegate(private val textView: TextView) : ReadWriteProperty<Any, ColorStateList?> {

    /**
     * Returns the whole state list, not only the colour currently drawn.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? = textView.textColors

    override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
        textView.setTextColor(value)
    }
}
