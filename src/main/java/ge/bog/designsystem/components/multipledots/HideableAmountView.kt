package ge.bog.designsystem.components.multipledots

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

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
    }

    private fun render() {
        val shownAmount = if (showAmount) amount else HIDDEN_AMOUNT
        text = listOfNotNull(shownAmount, currency).filter { it.isNotEmpty() }.joinToString(" ")
    }

    companion object {
        private const val HIDDEN_AMOUNT = "••••"
    }
}
