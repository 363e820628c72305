package ge.bog.designsystem.components.inlinefeedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.tint.ImageSource
import app.tint.setImage

/**
 * An inline information note: an icon beside a title and a caption, each line hidden while
 * empty, and the whole note (its icon too) while it has no text. Their texts may carry HTML markup (the debt details' lines, `SollaBexBuilder`).
 */
class InlineFeedback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_dialog_info)
    }
    private val titleView = TextView(context).apply { visibility = View.GONE }
    private val captionView = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        val density = resources.displayMetrics.density
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        val iconSize = (20 * density).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = padding })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(captionView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        visibility = View.GONE
    }

    fun setTitleText(text: CharSequence?) = show(titleView, text)

    /**
     * Replaces the info icon with the given image.
     */
    fun setFeedbackImage(image: ImageSource?) = iconView.setImage(image)

    fun setTitle(text: CharSequence?) = setTitleText(text)

    fun setCaptionText(text: CharSequence?) = show(captionView, text)

    fun setIconVisible(visible: Boolean) {
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text?.let { HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) }
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        visibility = if (titleView.visibility == View.GONE && captionView.visibility == View.GONE) View.GONE else View.VISIBLE
    }
}
