/*
 * Builds a horizontal card row in code, with a square picture on the left and a column of a bold
 * title over a smaller description that takes the rest of the width. The child views are created
 * as fields and attached once in init. After that, setContent and setImage only change their text,
 * image and visibility. An empty description is removed from the layout, so the title alone sits
 * centred beside the picture.
 */
package ge.bog.designsystem.components.imagecard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R

/**
 * A medium card row: a leading picture next to a title and a description.
 */
class MediumTextImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read once. dp multiplies by it, so every size below scales with screen density.
     */
    private val density = resources.displayMetrics.density

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    /**
     * A field initializer can call text() here because it only needs context, which the superclass
     * constructor has already set.
     */
    private val titleView = text(16f, R.color.ds_text_dark, bold = true)
    private val descriptionView = text(14f, R.color.ds_text_secondary)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        // At density 2.0 the picture is 112 × 112 px with a 24 px gap before the texts.
        addView(imageView, LayoutParams(dp(56), dp(56)).apply { marginEnd = dp(12) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(descriptionView)
        }
        // A width of 0 with weight 1 gives the text column whatever width is left after the
        // padding and the picture.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    val titleText: CharSequence get() = titleView.text

    fun setImage(image: ImageSource?) {
        imageView.setImage(image)
    }

    /** Shows [title] and [description] (hidden when empty); [shouldHideLeadingIcon] hides the picture. */
    fun setContent(title: CharSequence, description: CharSequence?, shouldHideLeadingIcon: Boolean = false) {
        titleView.text = title
        descriptionView.text = description
        // GONE rather than INVISIBLE, so an empty description takes no height.
        descriptionView.visibility = if (description.isNullOrEmpty()) GONE else VISIBLE
        imageView.visibility = if (shouldHideLeadingIcon) GONE else VISIBLE
    }

    private fun text(sizeSp: Float, colorRes: Int, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Truncates rather than rounds: at density 2.625, dp(12) is 31.5 and becomes 31 px.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
