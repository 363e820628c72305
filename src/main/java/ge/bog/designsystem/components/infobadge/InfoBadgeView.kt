package ge.bog.designsystem.components.infobadge

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ge.bog.businessbank.R

/**
 * A small rounded badge: a currency badge on a product card, or an inline status (normal,
 * positive, negative, pending) coloured by its type.
 */
class InfoBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class BadgeType(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int, val textSizeSp: Float) {
        ACCOUNT_CURRENCY_BADGE_WHITE(R.color.ds_surface, R.color.ds_text_dark, 12f),
        ACCOUNT_CURRENCY_BADGE_BLACK(R.color.ds_text_dark, R.color.ds_on_accent, 12f),
        INTERACTIVE_CURRENCY_BADGE_LARGE(R.color.ds_badge_neutral, R.color.ds_text_dark, 14f),
        PRODUCT_INLINE_FEEDBACK_NORMAL(R.color.ds_badge_neutral, R.color.ds_text_dark, 12f),
        PRODUCT_INLINE_FEEDBACK_POSITIVE(R.color.ds_positive, R.color.ds_on_accent, 12f),
        PRODUCT_INLINE_FEEDBACK_NEGATIVE(R.color.ds_error, R.color.ds_on_accent, 12f),
        PRODUCT_INLINE_FEEDBACK_PENDING(R.color.ds_pending, R.color.ds_on_accent, 12f)
    }

    @get:JvmName("getTypeValue")
    @set:JvmName("setTypeValue")
    var type: BadgeType = BadgeType.PRODUCT_INLINE_FEEDBACK_NORMAL
        set(value) {
            field = value
            applyType()
        }

    init {
        val density = resources.displayMetrics.density
        setPadding((8 * density).toInt(), (2 * density).toInt(), (8 * density).toInt(), (2 * density).toInt())
        gravity = Gravity.CENTER
        isSingleLine = true
        applyType()
    }

    fun setType(type: BadgeType) {
        this.type = type
    }

    fun setBadgeText(text: CharSequence?) {
        this.text = text
    }

    /**
     * Shows the currency of a product (for example "USD").
     */
    fun setData(currencyValueString: String?) {
        text = currencyValueString
    }

    /**
     * Shows the information followed by its qualifier (for example an amount and its currency).
     */
    fun setContent(info: CharSequence?, subInfo: CharSequence?) {
        text = listOfNotNull(info, subInfo).filter { it.isNotEmpty() }.joinToString(" ")
    }

    private var amount: String? = null
    private var currency: String? = null
    private var showAmount = true

    /**
     * Shows an amount followed by its currency; while amounts are hidden (setShowAmount(false))
     * dots stand in for the amount and the currency stays visible.
     */
    fun setAmount(amount: String, currency: String?) {
        this.amount = amount
        this.currency = currency
        renderAmount()
    }

    fun setShowAmount(show: Boolean) {
        showAmount = show
        renderAmount()
    }

    private fun renderAmount() {
        setContent(if (showAmount) amount else HIDDEN_AMOUNT, currency)
    }

    private fun applyType() {
        val background = ContextCompat.getDrawable(context, R.drawable.ds_text_badge_background)?.mutate()
        if (background != null) {
            DrawableCompat.setTint(background, ContextCompat.getColor(context, type.backgroundColor))
        }
        this.background = background
        setTextColor(ContextCompat.getColor(context, type.textColor))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, type.textSizeSp)
    }

    companion object {
        private const val HIDDEN_AMOUNT = "••••"
    }
}
