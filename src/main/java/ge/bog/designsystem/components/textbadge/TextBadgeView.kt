/*
 * Shows single-line, centred 12sp text on the badge background drawable, padded 8dp horizontally
 * and 2dp vertically. setBadgeText sets the text and hides the view whenever it is null or empty.
 */
package ge.bog.designsystem.components.textbadge

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ge.bog.businessbank.R

/**
 * A small rounded badge holding a short text; hidden while the text is empty.
 */
class TextBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        setPadding((8 * density).toInt(), (2 * density).toInt(), (8 * density).toInt(), (2 * density).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
        isSingleLine = true
        setBackgroundResource(R.drawable.ds_text_badge_background)
    }

    fun setBadgeText(text: CharSequence?) {
        this.text = text
        // GONE releases the badge's layout space. Assigning text directly, rather than through
        // this method, skips this visibility update.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
