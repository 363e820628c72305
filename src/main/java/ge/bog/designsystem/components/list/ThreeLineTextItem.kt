package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Three lines: the title, the text and a subtitle below them.
 */
class ThreeLineTextItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextListItem(context, attrs, defStyleAttr) {

    private val subtitleView = TextView(context)

    @get:JvmName("getSubtitleText")
    @set:JvmName("setSubtitleText")
    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) = show(subtitleView, value)

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setMultiline(subtitleView, false)
        textView.alpha = TwoLineTextItem.SECONDARY_ALPHA
        subtitleView.alpha = TwoLineTextItem.SECONDARY_ALPHA
        readTextAttributes(attrs)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle
    }

    override fun bottomLine(): TextView = subtitleView
}
