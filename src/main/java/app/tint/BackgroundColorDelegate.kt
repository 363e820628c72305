/*
 * Property delegate that paints a color resource onto a view's background. Reading the property
 * throws, so it can only be assigned.
 */
package app.tint

import android.view.View
import androidx.core.content.ContextCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated(message = "Use BackgroundColorDelegateNew with Color param", replaceWith = ReplaceWith("BackgroundColorDelegateNew(view)"))
class BackgroundColorDelegate(private val view: View) : ReadWriteProperty<Any, Int?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
        throw UnsupportedOperationException()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        try {
            // A null resource id falls back to the framework transparent color.
            val color = value ?: android.R.color.transparent
            view.setBackgroundColor(ContextCompat.getColor(view.context, color))
        } catch (e: Exception) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }
    }
}
