package ge.bog.designsystem.components.creditcard.badge

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * The small outlined mark of a card's payment system (e.g. "VISA") shown on card rows and forms.
 */
class CreditCardsBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        val horizontal = (6 * density).toInt()
        val vertical = (2 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        background = GradientDrawable().apply {
            cornerRadius = 4 * density
            setColor(ContextCompat.getColor(context, R.color.ds_surface))
            setStroke((1 * density).toInt(), ContextCompat.getColor(context, R.color.ds_product_card_stroke))
        }
    }
}
