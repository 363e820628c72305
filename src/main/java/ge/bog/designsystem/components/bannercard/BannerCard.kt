package ge.bog.designsystem.components.bannercard

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R

/**
 * A promotional banner: a wide picture (android:src in the layout) with its words (android:text)
 * and a "show more" action in its corner.
 */
class BannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    private val showMoreView = TextView(context).apply {
        text = context.getString(R.string.show_more)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        visibility = GONE
    }

    private val messageView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private val closeView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        val padding = (8 * density).toInt()
        setPadding(padding, padding, padding, padding)
        visibility = GONE
    }

    init {
        clipToOutline = true
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(ContextCompat.getColor(context, R.color.image_placeholder))
        }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        addView(showMoreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        val xml = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        imageView.setImageDrawable(xml.getDrawable(0))
        messageView.text = xml.getText(1)
        messageView.visibility = if (messageView.text.isNullOrEmpty()) GONE else VISIBLE
        xml.recycle()
    }

    /** Shows [image] as the banner; null clears it. */
    fun setBannerImage(image: ImageSource?) {
        imageView.setImage(image)
    }

    /** Shows the "show more" action, which calls [listener] when tapped. */
    fun setShowMoreClickListener(listener: OnClickListener) {
        showMoreView.setOnClickListener(listener)
        showMoreView.visibility = VISIBLE
    }

    /** Shows or hides the "show more" action. */
    fun setButtonVisible(visible: Boolean) {
        showMoreView.visibility = if (visible) VISIBLE else GONE
    }

    /** Shows or hides the close button in the banner's top corner. */
    fun setCloseButtonVisible(visible: Boolean) {
        closeView.visibility = if (visible) VISIBLE else GONE
    }

    /** Calls [listener] when the banner's picture is tapped. */
    fun setImageClickListener(listener: OnClickListener) {
        imageView.setOnClickListener(listener)
    }

    /** Sets how the banner's picture is scaled into its bounds. */
    fun setThumbnailScaleType(scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    /** Shows the close button in the banner's top corner, which calls [listener] when tapped. */
    fun setCloseButtonClickListener(listener: OnClickListener) {
        closeView.setOnClickListener(listener)
        closeView.visibility = VISIBLE
    }
}
