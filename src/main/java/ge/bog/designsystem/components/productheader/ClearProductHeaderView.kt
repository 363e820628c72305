package ge.bog.designsystem.components.productheader

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import header.ProductHeaderData

/**
 * A product header without a card behind it: the product's name over its amount, then one line
 * per cashback amount.
 */
class ClearProductHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameView = text(14f, R.color.ds_text_secondary)
    private val amountView = text(28f, R.color.ds_text_dark, bold = true)
    private val cashbackContainer = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(nameView)
        addView(amountView)
        addView(cashbackContainer)
    }

    val nameText: CharSequence get() = nameView.text
    val amountText: CharSequence get() = amountView.text

    fun setData(data: ProductHeaderData) {
        nameView.text = data.name
        amountView.text = data.amount.format()
        cashbackContainer.removeAllViews()
        data.cashbackList.forEach { cashback ->
            cashbackContainer.addView(text(14f, R.color.ds_positive).apply { text = cashback.format() })
        }
    }

    private fun text(sizeSp: Float, colorRes: Int, bold: Boolean = false) = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }
}
