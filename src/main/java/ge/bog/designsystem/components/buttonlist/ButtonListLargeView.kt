/*
 * Builds a horizontal list row in code: a circular picture, a column of two texts that takes the
 * spare width, and a clickable text view that serves as an icon button, with its picture above its
 * word. Both texts start hidden and appear only once set to non-empty text. The end button starts
 * as the change-company action, and callers can give it another picture, hide it or attach a
 * listener. All sizes go through the local dp helper.
 */
package ge.bog.designsystem.components.buttonlist

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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
 * A large list row: a round picture (set from an image address), an upper and a lower text, and
 * an icon button on the end side (e.g. "change company").
 */
class ButtonListLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    /**
     * The oval background with clipToOutline makes the picture round, and the neutral colour shows
     * as a plain circle while no image is drawn over it.
     */
    private val titleImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        clipToOutline = true
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.ds_badge_neutral))
        }
    }
    private val upperTextView = text(16f, R.color.ds_text_dark, bold = true)
    private val lowerTextView = text(14f, R.color.ds_text_secondary)
    // The end button: its picture above its word.
    private val iconButton = text(12f, R.color.ds_text_dark).apply {
        // Clickable from the start, so it takes taps and shows pressed state even before a
        // listener is set.
        isClickable = true
        gravity = Gravity.CENTER
        // The end button changes the company unless the caller gives it another picture.
        setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_change_company), null, null)
        text = context.getString(R.string.settings_change_company)
        contentDescription = context.getString(R.string.settings_change_company)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        addView(titleImage, LayoutParams(dp(48), dp(48)).apply { marginEnd = dp(12) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(upperTextView)
            addView(lowerTextView)
        }
        // Zero width with weight 1 lets the texts fill what the picture and button leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(iconButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Both texts stay hidden until a setter gives them non-empty text.
        upperTextView.visibility = GONE
        lowerTextView.visibility = GONE
    }

    val upperText: CharSequence get() = upperTextView.text
    val lowerText: CharSequence get() = lowerTextView.text

    /** Loads the row's picture from [imageUrl]; a blank address leaves the plain circle. */
    fun setTitle(imageUrl: String) {
        // A blank address such as "  " becomes null, so no UrlImage is built; any other address is
        // wrapped unchanged.
        titleImage.setImage(imageUrl.takeIf { it.isNotBlank() }?.let { ImageSource.UrlImage(it) })
    }

    fun setUpperText(text: CharSequence?) = show(upperTextView, text)

    fun setLowerText(text: CharSequence?) = show(lowerTextView, text)

    /**
     * Replaces only the top picture, and clears the word and the spoken description with it,
     * leaving a picture-only button; nothing in this class restores the change-company word.
     */
    fun setIconButtonDrawable(drawable: Drawable?) {
        iconButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        iconButton.text = null
        iconButton.contentDescription = null
    }

    fun setChangeButtonVisible(visible: Boolean) {
        // GONE frees the button's space, so the weighted text column widens.
        iconButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnButtonClickListener(listener: OnClickListener?) {
        iconButton.setOnClickListener(listener)
    }

    /**
     * Null or empty hides the view, so an unset line takes no height.
     */
    private fun show(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun text(sizeSp: Float, colorRes: Int, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Truncates, so at density 2.75 dp(12) gives 33 and dp(1) gives 2.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
