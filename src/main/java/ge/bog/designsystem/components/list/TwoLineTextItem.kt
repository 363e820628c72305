package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Two lines: the title above the text.
 */
class TwoLineTextItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextListItem(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textView.alpha = SECONDARY_ALPHA
        readTextAttributes(attrs)
    }

    override fun bottomLine(): TextView = textView

    companion object {
        internal const val SECONDARY_ALPHA = 0.7f
    }
}
