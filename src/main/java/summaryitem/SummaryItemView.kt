/*
 * Builds its view tree in code rather than from a layout: a horizontal row holds a vertical pair
 * of texts and a 24dp icon, and that row sits inside this FrameLayout. The built views are exposed
 * through binding. The title, text and infoIconVisible properties write straight to those views
 * and their getters read the views back. Only titleColor keeps a value of its own.
 */
package summaryitem

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.ColorSource
import ge.bog.businessbank.R

/**
 * One row of a summary: a title over its text, with an optional info icon on the end side.
 */
class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The row's views: the container of the whole row, its two texts and the info icon. */
    class Binding(
        val rootContainer: LinearLayout,
        val titleView: TextView,
        val textView: TextView,
        val infoIcon: ImageView,
    )

    val binding: Binding

    init {
        val density = resources.displayMetrics.density
        val titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.ds_text_secondary))
        }
        val textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        }
        val infoIcon = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_dialog_info)
            // GONE rather than INVISIBLE, so a hidden icon frees its 24dp and the texts stretch to
            // the end.
            visibility = GONE
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(textView)
        }
        val rootContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // 16dp turned into pixels by display density, e.g. 32px at a density of 2; the
            // vertical padding is half that, 8dp.
            val padding = (16 * density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            // A width of 0 with weight 1 lets the texts take all the space left over by the icon.
            addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(infoIcon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        }
        addView(rootContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(rootContainer, titleView, textView, infoIcon)
    }

    var title: CharSequence?
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
        }

    var text: CharSequence?
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    /** Colour of the title; null keeps the default secondary colour. */
    var titleColor: ColorSource? = null
        set(value) {
            // Null falls back to the same secondary colour set in init, so clearing the property
            // restores the default.
            field = value
            binding.titleView.setTextColor(
                value?.getRawColor(context) ?: ContextCompat.getColor(context, R.color.ds_text_secondary)
            )
        }

    var infoIconVisible: Boolean
        get() = binding.infoIcon.visibility == VISIBLE
        set(value) {
            binding.infoIcon.visibility = if (value) VISIBLE else GONE
        }
}
