/*
 * Builds a centred two-line placeholder in code and fills it from the layout's title and text
 * attributes. Both lines go through one rule: a null or empty value hides its line, and any other
 * value shows it. setEnableTwoLineText can hide the text line again afterwards.
 */
package ge.bog.designsystem.components.emptywidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ge.bog.businessbank.R

/**
 * A placeholder shown where a section has nothing yet: a title and a text on a light card, each line hidden while empty.
 */
class EmptyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /**
     * Java callers reach this property as getTextValue and setTextValue.
     */
    @get:JvmName("getTextValue")
    @set:JvmName("setTextValue")
    var text: CharSequence?
        get() = textView.text
        set(value) = show(textView, value)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.ds_input_background)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Attributes are read only after both views are added, because setTitle and text change
        // those views.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyWidget, defStyleAttr, 0)
        setTitle(array.getText(R.styleable.EmptyWidget_title))
        text = array.getText(R.styleable.EmptyWidget_text)
        array.recycle()
    }

    fun setTitle(title: CharSequence?) = show(titleView, title)

    /** Two-line mode shows the text line under the title; off, only the title line is shown. */
    fun setEnableTwoLineText(enabled: Boolean) {
        // Turning two-line mode on again shows the text line only if it already holds text, and a
        // later text assignment shows the line even while the mode is off.
        textView.visibility = if (enabled && !textView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun show(view: TextView, value: CharSequence?) {
        view.text = value
        // Null and "" both hide the line, so clearing a value also removes the space it took.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
