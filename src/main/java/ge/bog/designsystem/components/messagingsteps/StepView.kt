package ge.bog.designsystem.components.messagingsteps

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import status.TickStatus

/**
 * One step of an instruction list: a round tick followed by the step's text. A SUCCESS tick is
 * filled and checked; a PENDING one is an empty outlined circle.
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val tickView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_on_accent))
    }

    private val textView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
    }

    var type: TickStatus = TickStatus.PENDING
        set(value) {
            field = value
            renderTick()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tickView, LayoutParams(dp(20), dp(20)).apply { marginEnd = dp(12) })
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        renderTick()
    }

    val text: CharSequence get() = textView.text

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    private fun renderTick() {
        val done = type == TickStatus.SUCCESS
        tickView.text = if (done) "\u2713" else ""
        tickView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            if (done) {
                setColor(ContextCompat.getColor(context, R.color.ds_positive))
            } else {
                setColor(ContextCompat.getColor(context, R.color.ds_surface))
                setStroke(dp(1), ContextCompat.getColor(context, R.color.ds_product_card_stroke))
            }
        }
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
