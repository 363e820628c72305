package ge.bog.designsystem.components.productgroup

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import money.Money

/**
 * A tile of the products overview: the group's icon, its name (accounts, deposits, loans, ...)
 * and the total amount of its products.
 */
class ProductGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val iconView = ImageView(context).apply { visibility = View.GONE }
    private val titleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
    private val amountView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTypeface(typeface, android.graphics.Typeface.BOLD)
    }

    init {
        orientation = VERTICAL
        val padding = (16 * density).toInt()
        setPadding(padding, padding, padding, padding)
        val size = (32 * density).toInt()
        addView(iconView, LayoutParams(size, size))
        addView(titleView)
        addView(amountView)
        val textColor = ContextCompat.getColor(context, R.color.ds_text_dark)
        titleView.setTextColor(textColor)
        amountView.setTextColor(textColor)
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(ContextCompat.getColor(context, R.color.ds_product_card_fill))
        }
        isClickable = true
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /** The group's icon; null hides the icon's place. */
    var icon: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
            iconView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    /** The group's total, shown formatted with its currency; null shows nothing. */
    var amount: Money? = null
        set(value) {
            field = value
            amountView.text = value?.format().orEmpty()
        }

    val amountText: CharSequence get() = amountView.text
}
