package ge.bog.designsystem.components.statusbadge

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import badges.StatusBadgeType
import ge.bog.businessbank.R

/**
 * A short status label (e.g. a document's state) on a rounded neutral pill; callers recolour or
 * clear its background for their own states.
 */
class StatusBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        val horizontal = (8 * density).toInt()
        val vertical = (2 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        background = GradientDrawable().apply {
            cornerRadius = 10 * density
            setColor(ContextCompat.getColor(context, R.color.ds_badge_neutral))
        }
    }

    /**
     * Shows the badge of a toast: an information mark on the neutral pill for the default badge,
     * an exclamation mark in the error colour for the alternate one.
     */
    fun setType(type: StatusBadgeType) {
        val isAlternate = type is StatusBadgeType.AlternateIconTokens
        text = if (isAlternate) "!" else "i"
        setTextColor(ContextCompat.getColor(context, if (isAlternate) android.R.color.white else R.color.ds_text_dark))
        (background as? GradientDrawable)?.setColor(
            ContextCompat.getColor(context, if (isAlternate) R.color.ds_error else R.color.ds_badge_neutral)
        )
    }
}
