/*
 * Maps an Int property onto a TextView's maxLines, read straight from the view; every write also
 * sets ellipsizing to END or none, following truncateAtEnd.
 */
package app.tint

import android.text.TextUtils
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MaxLinesDelegate(private val textView: TextView, private val truncateAtEnd: Boolean = false) :
    ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int = textView.maxLines

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // Zero or negative values keep the previous limit, but ellipsize is still applied.
        if (value > 0) textView.maxLines = value
        textView.ellipsize = if (truncateAtEnd) TextUtils.TruncateAt.END else null
    }
}
