/*
 * Stacks a caption at 70% opacity over an 18sp value line. Both are read from the title and text
 * attributes of the TextGroupView styleable at inflation. The value line stays GONE until
 * setBottomTitle receives a non-empty text, so a group without a value occupies only the caption's
 * height.
 */
package ge.bog.designsystem.components.textgroup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ge.bog.businessbank.R

/**
 * A caption over a prominent value (for example "Minimum" over "1 000 GEL").
 */
class TextGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val topTitleView = TextView(context).apply { alpha = 0.7f }
    private val bottomTitleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(topTitleView)
        addView(bottomTitleView)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextGroupView, defStyleAttr, 0)
        try {
            topTitleView.text = array.getText(R.styleable.TextGroupView_title)
            // When the text attribute is absent, setBottomTitle is not called and the value line
            // stays hidden.
            array.getText(R.styleable.TextGroupView_text)?.let { setBottomTitle(it) }
        } finally {
            // Recycling in finally releases the attribute array even if reading one of the
            // attributes throws.
            array.recycle()
        }
    }

    fun setBottomTitle(title: CharSequence?) {
        bottomTitleView.text = title
        bottomTitleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
