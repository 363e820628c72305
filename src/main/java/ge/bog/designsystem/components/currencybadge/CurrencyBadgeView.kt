package ge.bog.designsystem.components.currencybadge

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import ge.bog.businessbank.R

/**
 * A small rounded badge naming a currency (for example "GEL").
 */
class CurrencyBadgeView @JvmOverloads constructor(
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

    fun setBadgeTitle(title: CharSequence?) {
        text = title
    }
}
