package ge.bog.designsystem.components.timer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.business.offer.OfferTimerState
import ge.bog.businessbank.R

/**
 * A badge telling how much time is left (for example for an offer), coloured by its state:
 * negative when nearly over, pending while running, inverted on dark backgrounds.
 */
class TimerView @JvmOverloads constructor(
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
        setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_lock_idle_alarm, 0, 0, 0)
        compoundDrawablePadding = (4 * density).toInt()
        setTimerState(null)
    }

    fun setTimerText(text: CharSequence?) {
        this.text = text
    }

    /**
     * Colours the badge for the state; null gives the neutral look.
     */
    fun setTimerState(state: OfferTimerState?) {
        val (backgroundColor, textColor) = when (state) {
            OfferTimerState.NEGATIVE -> R.color.ds_error to R.color.ds_on_accent
            OfferTimerState.PENDING -> R.color.ds_pending to R.color.ds_on_accent
            OfferTimerState.INVERT -> R.color.ds_text_dark to R.color.ds_on_accent
            null -> R.color.ds_badge_neutral to R.color.ds_text_dark
        }
        val background = ContextCompat.getDrawable(context, R.drawable.ds_text_badge_background)?.mutate()
        if (background != null) {
            DrawableCompat.setTint(background, ContextCompat.getColor(context, backgroundColor))
        }
        this.background = background
        val color = ContextCompat.getColor(context, textColor)
        setTextColor(color)
        compoundDrawablesRelative[0]?.let { DrawableCompat.setTint(DrawableCompat.wrap(it.mutate()), color) }
    }
}
