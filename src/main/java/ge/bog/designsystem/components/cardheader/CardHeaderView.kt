/*
 * Builds a fixed vertical stack in code: the card picture in a frame with a badge pinned to its
 * top end corner, then the title, the masked number, the subtitle and the card-info button, all
 * centred horizontally. Callers fill it through the setters, and each setter touches only one
 * child view, so text, visibility and colour can be set in any order and stay until changed. The
 * badge and the subtitle each have separate setters for whether they show and for what they show.
 */
package ge.bog.designsystem.components.cardheader

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ui.infobubble.style.InfoBubbleStyle

/**
 * Head of a card's details screen: the card's picture (with an optional badge over it), its title
 * and masked number, a subtitle line coloured by its state (e.g. expiry) and the card-info button.
 */
class CardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    /**
     * With a fixed width of 200 dp and a wrap-content height (see init), adjustViewBounds lets the
     * height follow the picture's aspect ratio.
     */
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }
    /**
     * Rounded pill that sits over the picture; it stays hidden until setShowCardImageBadge(true)
     * is called.
     */
    private val imageBadgeView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        val horizontal = dp(8)
        val vertical = dp(2)
        setPadding(horizontal, vertical, horizontal, vertical)
        background = GradientDrawable().apply {
            cornerRadius = 10 * density
            setColor(ContextCompat.getColor(context, R.color.ds_badge_neutral))
        }
        visibility = GONE
    }
    private val titleView = text(20f, R.color.ds_text_dark, bold = true)
    private val accountNumberView = text(14f, R.color.ds_text_secondary)
    private val subtitleView = text(14f, R.color.ds_info)

    /** The button that opens the card's details (number, expiry, CVV). */
    val cardInfoButton: Button = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val imageFrame = FrameLayout(context)
        imageFrame.addView(imageView, FrameLayout.LayoutParams(dp(200), FrameLayout.LayoutParams.WRAP_CONTENT))
        imageFrame.addView(imageBadgeView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(imageFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
        // Added with default layout params and no top margin, so the number sits directly under
        // the title.
        addView(accountNumberView)
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(4) })
        addView(cardInfoButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
    }

    /**
     * These read back whatever the text views currently show, which is empty if nothing was set.
     */
    val cardTitle: CharSequence get() = titleView.text
    val subtitleText: CharSequence get() = subtitleView.text

    fun setCardTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setCardAccountNumber(number: CharSequence?) {
        accountNumberView.text = number
    }

    fun setCardImage(image: ImageSource?) {
        imageView.setImage(image)
    }

    /**
     * Changes visibility only; the badge text set by setCardImageBadgeTitle is kept while the
     * badge is hidden.
     */
    fun setShowCardImageBadge(show: Boolean) {
        imageBadgeView.visibility = if (show) VISIBLE else GONE
    }

    fun setCardImageBadgeTitle(title: CharSequence?) {
        imageBadgeView.text = title
    }

    /** INFO and NEGATIVE colour the subtitle; GONE hides it. */
    fun setSubtitleState(state: InfoBubbleStyle) {
        // Only NEGATIVE picks the error colour, and every other state gets the info colour. The
        // text is left untouched, so setSubtitleText must be called separately.
        subtitleView.visibility = if (state == InfoBubbleStyle.GONE) GONE else VISIBLE
        subtitleView.setTextColor(
            ContextCompat.getColor(context, if (state == InfoBubbleStyle.NEGATIVE) R.color.ds_error else R.color.ds_info)
        )
    }

    fun setSubtitleText(text: CharSequence?) {
        subtitleView.text = text
    }

    /**
     * Builds the plain text rows: size in sp, colour from a resource, and bold only where asked.
     */
    private fun text(sizeSp: Float, colorRes: Int, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Converts dp to pixels by truncating, not rounding: at density 2.625, dp(2) gives 5 and
     * dp(200) gives 525.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
