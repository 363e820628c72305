/*
 * Builds a status note in code: an icon beside a column with a title over a description. The
 * status chooses the icon and its colour. That colour tints the icon and colours the title, while
 * the description keeps its default text colour. init applies INFO, so a new view already has an
 * icon and colour before any setter runs. Each text line is hidden while it is null or empty, but
 * the note itself stays visible even when both lines are hidden.
 */
package ge.bog.designsystem.components.inlinefeedback2

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * A status note: an icon and a title and description, coloured by its status (positive,
 * negative, info, pending).
 */
class InlineFeedback2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each status pairs a colour resource with a platform drawable. setStatus reads both together.
     */
    enum class Status(@ColorRes val colorRes: Int, @DrawableRes val iconRes: Int) {
        POSITIVE(R.color.ds_positive, android.R.drawable.checkbox_on_background),
        NEGATIVE(R.color.ds_error, android.R.drawable.ic_delete),
        INFO(R.color.ds_info, android.R.drawable.ic_dialog_info),
        PENDING(R.color.ds_pending, android.R.drawable.ic_popup_sync)
    }

    private val iconView = ImageView(context)
    private val titleView = TextView(context).apply { visibility = View.GONE }
    private val descriptionView = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        val density = resources.displayMetrics.density
        // This 12dp value is both the inner padding and the gap between the icon and the texts.
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        val iconSize = (20 * density).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = padding })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(descriptionView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The views are created before this init block, because field initializers run in
        // declaration order first, so setStatus can style them here.
        setStatus(Status.INFO)
    }

    fun setStatus(status: Status) {
        val color = ContextCompat.getColor(context, status.colorRes)
        iconView.setImageResource(status.iconRes)
        // A single-colour tint list replaces any earlier tint, so switching status fully recolours
        // the icon.
        iconView.imageTintList = ColorStateList.valueOf(color)
        titleView.setTextColor(color)
    }

    fun setTitleText(text: CharSequence?) = show(titleView, text)

    fun setTitle(text: CharSequence?) = setTitleText(text)

    fun setDescription(text: CharSequence?) = show(descriptionView, text)

    fun setIconVisible(visible: Boolean) {
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The text is assigned even when it hides the line, so a null clears any earlier title or
     * description.
     */
    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
