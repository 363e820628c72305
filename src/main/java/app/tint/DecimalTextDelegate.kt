/*
 * Shows a Float in a TextView through a DecimalFormat but keeps the exact value in a field, so
 * reads return it unrounded rather than parsing the formatted text.
 */
package app.tint

import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DecimalTextDelegate(
    private val textView: TextView,
    pattern: String,
    roundingMode: RoundingMode? = null,
) : ReadWriteProperty<Any, Float> {

    private val decimalFormat =
        DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).apply {
            // Without a mode, DecimalFormat rounds HALF_EVEN, e.g. pattern "0.0" shows 0.25 as
            // 0.2.
            if (roundingMode != null) this.roundingMode = roundingMode
        }

    /**
     * Reads return 0 until the first write, while the view's text is left untouched.
     */
    private var currentValue: Float = 0f

    override fun getValue(thisRef: Any, property: KProperty<*>): Float = currentValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        currentValue = value
        textView.text = decimalFormat.format(value)
    }
}
