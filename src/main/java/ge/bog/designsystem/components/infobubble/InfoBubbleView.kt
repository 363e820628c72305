/*
 * Renders a list of InfoBubbleModel as rows stacked in a vertical column. Every call to
 * setInfoBubbleList rebuilds all the rows. A row has an icon only when the model has a
 * drawableRes. The icon is tinted by the model's colour resource first, then by its theme
 * attribute, and is left untinted when neither is set. The text fills the remaining width.
 */
package ge.bog.designsystem.components.infobubble

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import extensions.resolveColor
import ge.bog.businessbank.R
import ui.infobubble.model.InfoBubbleModel

/**
 * A column of info bubbles: each row an optional tinted icon next to its text.
 */
class InfoBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    init {
        orientation = VERTICAL
    }

    fun setInfoBubbleList(items: List<InfoBubbleModel>) {
        // Clearing first makes a repeated call replace the rows instead of adding to them. An
        // empty list leaves the view with no children.
        removeAllViews()
        // Every row gets the 12dp bottom margin, including the last one.
        items.forEach { item -> addView(row(item), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(12) }) }
    }

    private fun row(item: InfoBubbleModel) = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        item.drawableRes?.let { res ->
            val icon = ImageView(context).apply {
                setImageResource(res)
                // iconColor takes priority; iconColorAttr is resolved only when iconColor is null.
                val color = item.iconColor?.let { ContextCompat.getColor(context, it) }
                    ?: item.iconColorAttr?.let { resolveColor(context, it) }
                color?.let { setColorFilter(it) }
            }
            addView(icon, LayoutParams(dp(24), dp(24)).apply { marginEnd = dp(12) })
        }
        addView(TextView(context).apply {
            text = item.text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Truncates: at density 1.5, dp(12) gives 18 px.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
