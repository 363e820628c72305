package ge.bog.designsystem.components.accountpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import ge.bog.businessbank.R
import java.text.DecimalFormat

/**
 * A field for choosing an account. With no account it shows the expanded hint; once an account
 * is chosen it shows the collapsed hint (the account's name) over its available amount. A loader
 * replaces the arrow while accounts load. The hint attribute gives the expanded hint.
 */
class AccountPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val expandedHintView = TextView(context)
    private val collapsedHintView = TextView(context).apply { visibility = View.GONE }
    private val amountView = TextView(context).apply {
        alpha = 0.7f
        visibility = View.GONE
    }
    private val arrowView = ImageView(context).apply {
        setImageResource(android.R.drawable.arrow_down_float)
    }
    private val loader = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val density = resources.displayMetrics.density
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.ds_input_background)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(expandedHintView)
        texts.addView(collapsedHintView)
        texts.addView(amountView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val iconSize = (24 * density).toInt()
        addView(arrowView, LayoutParams(iconSize, iconSize))
        addView(loader, LayoutParams(iconSize, iconSize))
        val array = context.obtainStyledAttributes(attrs, R.styleable.AccountPickerView, defStyleAttr, 0)
        expandedHintView.text = array.getText(R.styleable.AccountPickerView_hint)
        array.recycle()
    }

    /**
     * The hint shown while no account is chosen.
     */
    fun setExpandedHint(hint: CharSequence?) {
        expandedHintView.text = hint
    }

    /**
     * The line naming the chosen account; null goes back to the expanded hint.
     */
    fun setCollapsedHint(hint: CharSequence?) {
        collapsedHintView.text = hint
        val chosen = !hint.isNullOrEmpty()
        collapsedHintView.visibility = if (chosen) View.VISIBLE else View.GONE
        expandedHintView.visibility = if (chosen) View.GONE else View.VISIBLE
    }

    fun setAmountAndCurrency(amount: Number?, currency: String?) {
        setAmount(amount, currency, isAmountVisible = true)
    }

    /**
     * Shows the available amount with its currency; hidden when not visible or unknown.
     */
    fun setAmount(availableAmount: Number?, currency: String?, isAmountVisible: Boolean) {
        if (!isAmountVisible || availableAmount == null) {
            amountView.text = null
            amountView.visibility = View.GONE
            return
        }
        amountView.text = listOfNotNull(AMOUNT_FORMAT.format(availableAmount), currency).joinToString(" ")
        amountView.visibility = View.VISIBLE
    }

    fun setLoadingVisible(visible: Boolean) {
        loader.visibility = if (visible) View.VISIBLE else View.GONE
        arrowView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }

    companion object {
        private val AMOUNT_FORMAT = DecimalFormat("#,##0.00")
    }
}
