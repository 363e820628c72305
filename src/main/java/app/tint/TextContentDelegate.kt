/*
 * Binds a nullable CharSequence property to a TextView's text, optionally rendering it as HTML,
 * and passes each written value to an optional callback.
 */
package app.tint

import android.widget.TextView
import androidx.core.text.HtmlCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextContentDelegate(
    private val textView: TextView,
    private val displayHtml: Boolean = false,
    private val onContentChanged: ItemCallback<CharSequence?>? = null,
) : ReadWriteProperty<Any, CharSequence?> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): CharSequence? {
        // After an HTML write this returns the rendered styled text, not the markup that was set.
        return textView.text
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: CharSequence?,
    ) {
        textView.text = if (displayHtml) HtmlCompat.fromHtml(
            value?.toString() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        ) else value
        // The callback receives the value as passed in, not the rendered text.
        onContentChanged?.invoke(value)
    }
}
