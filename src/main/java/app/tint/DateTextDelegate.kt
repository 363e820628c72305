/*
 * Backs a nullable Date property with a TextView's text: writes format the date with the given
 * pattern and locale, and reads parse whatever the view shows, so no value is stored.
 */
package app.tint

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DateTextDelegate(
    private val textView: TextView,
    pattern: String,
    locale: Locale,
) : ReadWriteProperty<Any, Date?> {

    private val dateFormat = SimpleDateFormat(pattern, locale)

    override fun getValue(thisRef: Any, property: KProperty<*>): Date? {
        return try {
            // Text that does not parse yields null, so an empty view reads back as null.
            dateFormat.parse(textView.text.toString())
        } catch (_: Exception) {
            null
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Date?) {
        // Null clears the text.
        textView.text = if (value == null) "" else dateFormat.format(value)
    }
}
