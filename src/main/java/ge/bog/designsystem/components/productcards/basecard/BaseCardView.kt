package ge.bog.designsystem.components.productcards.basecard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R

/**
 * Base of the product cards (account, deposit, ...): a rounded card with an optional background
 * image behind a vertical column of texts. The [CardTheme] colours the texts, the [CardStyle]
 * chooses a filled or a clear (outlined) card, and a selected card gets an accent outline.
 */
abstract class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Colour of the card's texts: WHITE over dark images, BLACK over light ones. */
    enum class CardTheme { WHITE, BLACK }

    /** DEFAULT is a filled card, CLEAR a transparent one with an outline. */
    enum class CardStyle { DEFAULT, CLEAR }

    protected val density = resources.displayMetrics.density

    private val backgroundImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /** The column the subclasses put their texts into. */
    protected val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
    }

    private val themedTexts = mutableListOf<TextView>()

    var cardTheme: CardTheme = CardTheme.BLACK
        private set

    var cardStyle: CardStyle = CardStyle.DEFAULT
        private set

    init {
        addView(backgroundImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        clipToOutline = true
        isClickable = true
        refreshBackground()
    }

    protected fun dp(value: Int): Int = (value * density).toInt()

    /** Makes a text of the card whose colour follows the card theme. */
    protected fun themedText(sizeSp: Float, bold: Boolean = false): TextView =
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            if (bold) setTypeface(typeface, android.graphics.Typeface.BOLD)
            themedTexts.add(this)
            setTextColor(contentColor())
        }

    protected fun addToContent(view: android.view.View) {
        content.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setCardTheme(theme: CardTheme) {
        cardTheme = theme
        val color = contentColor()
        themedTexts.forEach { it.setTextColor(color) }
    }

    fun setCardStyle(style: CardStyle) {
        cardStyle = style
        refreshBackground()
    }

    /** Shows [image] behind the texts; null leaves only the card's own fill. */
    fun setBackgroundImage(image: ImageSource?) {
        backgroundImage.setImage(image)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshBackground()
    }

    /** The colour the current theme gives to texts. */
    fun contentColor(): Int = ContextCompat.getColor(
        context,
        if (cardTheme == CardTheme.WHITE) R.color.ds_product_content_white else R.color.ds_product_content_black
    )

    private fun refreshBackground() {
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            if (cardStyle == CardStyle.DEFAULT) {
                setColor(ContextCompat.getColor(context, R.color.ds_product_card_fill))
            } else {
                setColor(android.graphics.Color.TRANSPARENT)
            }
            val strokeColor = when {
                isSelected -> R.color.ds_product_card_selected_stroke
                cardStyle == CardStyle.CLEAR -> R.color.ds_product_card_stroke
                else -> null
            }
            strokeColor?.let { setStroke(dp(if (isSelected) 2 else 1), ContextCompat.getColor(context, it)) }
        }
    }
}
