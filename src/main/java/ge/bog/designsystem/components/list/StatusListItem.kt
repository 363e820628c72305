package ge.bog.designsystem.components.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A list row that shows one status text.
 */
class StatusListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextListItem(context, attrs, defStyleAttr) {

    private val defaultTextColors = textView.textColors

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        readTextAttributes(attrs)
    }

    override fun bottomLine(): TextView = textView

    /**
     * Marks the text with the state of [type]: a dot before it and the text in the state's
     * colour. Null shows the plain text in the default colour.
     */
    fun setType(type: ListItemType?) {
        if (type == null) {
            textView.setCompoundDrawablesRelative(null, null, null, null)
            textView.setTextColor(defaultTextColors)
            return
        }
        val color = ContextCompat.getColor(context, type.colorRes)
        val size = (8 * resources.displayMetrics.density).toInt()
        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setBounds(0, 0, size, size)
        }
        textView.compoundDrawablePadding = size
        textView.setCompoundDrawablesRelative(dot, null, null, null)
        textView.setTextColor(color)
    }
}
