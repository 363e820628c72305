package ge.bog.designsystem.components.datefilter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ge.bog.businessbank.R

/**
 * A clickable field showing the chosen date filter (for example a period), with a calendar icon.
 */
class DateFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val filterTextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val density = resources.displayMetrics.density
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.ds_input_background)
        addView(filterTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val iconSize = (20 * density).toInt()
        addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_my_calendar) }, LayoutParams(iconSize, iconSize))
    }

    fun setFilterText(text: CharSequence?) {
        filterTextView.text = text
    }
}
