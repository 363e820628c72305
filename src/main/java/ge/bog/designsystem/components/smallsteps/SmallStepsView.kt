/*
 * Lays out a clickable horizontal row with 12dp padding on all sides. It holds a title that takes
 * the remaining width and a 20dp arrow icon at the end. setTitle is the only way to change the
 * text.
 */
package ge.bog.designsystem.components.smallsteps

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A compact row naming the next step of a flow, with an arrow showing it can be opened.
 */
class SmallStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // This makes the row itself take touches, so a click listener set on it receives them.
        isClickable = true
        val density = resources.displayMetrics.density
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        // Zero width with weight 1 lets a long title shrink or wrap while the arrow keeps its
        // size.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val arrowSize = (20 * density).toInt()
        addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }, LayoutParams(arrowSize, arrowSize))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
