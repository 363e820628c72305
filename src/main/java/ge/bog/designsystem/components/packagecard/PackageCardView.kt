/*
 * Builds a vertical card of four text views in code: a badge that stays hidden until it has text,
 * a bold title, a bold amount and a smaller note. setHeaderData fills all four from one HeaderData
 * and hides the badge and the note when their text is null or empty, while setTheme recolours
 * every text at once. The card's fill and the badge's pill are GradientDrawables rebuilt on each
 * call, with corner radii scaled by the display density. The theme starts as BLACK and init
 * applies it, so the texts are coloured before any data arrives.
 */
package ge.bog.designsystem.components.packagecard

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ColorSource
import ge.bog.businessbank.R
import ui.model.HeaderData

/**
 * A service package's card: its title, price and price note, with an optional badge, on the
 * package's own colour. The [CardTheme] colours the texts (WHITE over dark fills, BLACK over
 * light ones).
 */
class PackageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class CardTheme { WHITE, BLACK }

    /**
     * Declared above the child views because their initialisers call dp; a property declared below
     * them would still read 0f while they are built, giving zero padding.
     */
    private val density = resources.displayMetrics.density

    private val badgeView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTypeface(typeface, Typeface.BOLD)
        val horizontal = dp(8)
        val vertical = dp(2)
        setPadding(horizontal, vertical, horizontal, vertical)
    }
    private val titleView = text(16f, bold = true)
    private val amountView = text(24f, bold = true)
    private val amountDescriptionView = text(12f)

    /**
     * Only setTheme changes this, so it tells which content colour the texts currently carry.
     */
    var cardTheme: CardTheme = CardTheme.BLACK
        private set

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(8) })
        addView(titleView)
        addView(amountView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
        addView(amountDescriptionView)
        badgeView.visibility = GONE
        setBackgroundColor(ColorSource.ResourceColor(R.color.ds_product_card_fill))
        setTheme(cardTheme)
    }

    val titleText: CharSequence get() = titleView.text
    val amountText: CharSequence get() = amountView.text

    /** Fills the rounded card with [color]. */
    fun setBackgroundColor(color: ColorSource) {
        // Each call replaces the whole background, so the 16 dp corner radius is set again with
        // the new colour; at density 2.625 the radius is 42 px.
        background = GradientDrawable().apply {
            cornerRadius = 16 * density
            setColor(color.getRawColor(context))
        }
    }

    fun setTheme(theme: CardTheme) {
        cardTheme = theme
        val color = ContextCompat.getColor(
            context,
            if (theme == CardTheme.WHITE) R.color.ds_product_content_white else R.color.ds_product_content_black
        )
        listOf(titleView, amountView, amountDescriptionView).forEach { it.setTextColor(color) }
        badgeView.setTextColor(color)
    }

    fun setHeaderData(data: HeaderData) {
        titleView.text = data.title
        amountView.text = data.amount
        amountDescriptionView.text = data.amountDescriptionText
        amountDescriptionView.visibility = if (data.amountDescriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        badgeView.text = data.badgeText
        badgeView.visibility = if (data.badgeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Without a badge colour the badge gets no background at all, not the previous pill.
        badgeView.background = data.badgeBackgroundColor?.let { color ->
            GradientDrawable().apply {
                cornerRadius = 10 * density
                setColor(color.getRawColor(context))
            }
        }
    }

    private fun text(sizeSp: Float, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Truncates toward zero: 8 dp at density 2.625 is 21 px, and 2 dp at density 1.75 is 3.5, cut
     * to 3 px.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
