package ge.bog.designsystem.components.multipledots

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ge.bog.businessbank.R

/**
 * An amount with its currency that can be hidden: while hidden, dots stand in for the amount and
 * the currency stays visible.
 */
class HideableAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var showAmount = true

    /**
     * A view beside this one that shows the amount itself (the layout's maskedView): while hidden
     * this view shows the dots in its place, while shown only that view shows.
     */
    private val maskedViewId: Int = context.obtainStyledAttributes(attrs, R.styleable.HideableAmountView).run {
        getResourceId(R.styleable.HideableAmountView_maskedView, 0).also { recycle() }
    }

    init {
        if (maskedViewId != 0) visibility = GONE
    }

    var amount: CharSequence? = null
        set(value) {
            field = value
            render()
        }

    var currency: CharSequence? = null
        set(value) {
            field = value
            render()
        }

    fun setShowAmount(show: Boolean) {
        showAmount = show
        render()
        if (maskedViewId != 0) {
            (parent as? View)?.findViewById<View>(maskedViewId)?.visibility = if (show) VISIBLE else GONE
            visibility = if (show) GONE else VISIBLE
        }
    }

    private fun render() {
        val shownAmount = if (showAmount) amount else HIDDEN_AMOUNT
        text = listOfNotNull(shownAmount, currency).filter { it.isNotEmpty() }.joinToString(" ")
    }

    companion object {
        private const val HIDDEN_AMOUNT = "••••"
    }
}
