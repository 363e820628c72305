package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Two lines in reverse order: the text as a caption above the title.
 */
class TwoLineReverseTextItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextListItem(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textView.alpha = TwoLineTextItem.SECONDARY_ALPHA
        readTextAttributes(attrs)
    }

    override fun bottomLine(): TextView = titleView
}
