/*
 * Lays out a clickable vertical chip from an icon loaded by Glide and a title. setStateType
 * changes its look by setting the activated flag and the title colour. The icon's tint is copied
 * from the title colour at the moment setIcon runs, so calling setStateType afterwards does not
 * re-tint an icon that is not coloured.
 */
package ge.bog.designsystem.components.chips_thumbnail

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ge.bog.businessbank.R

/**
 * A chip with a thumbnail icon over a short title. The active state marks the chosen chip.
 */
class ChipThumbnail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class StateType { ENABLE, ACTIVE }

    private val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = View.GONE
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 2
    }

    /**
     * Padding, icon size and margin are truncated pixels: at density 2.625 the padding is 21, the
     * icon is 84 square and the title's top margin is 10.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        val density = resources.displayMetrics.density
        val padding = (8 * density).toInt()
        setPadding(padding, padding, padding, padding)
        val iconSize = (32 * density).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding / 2 })
        setBackgroundResource(R.drawable.ds_chip_background)
    }

    /**
     * Loads the icon from its address; a coloured icon keeps its own colours, any other is tinted
     * with the title colour. No address hides the icon.
     */
    fun setIcon(icon: String?, colored: Boolean) {
        if (icon.isNullOrEmpty()) {
            // Cancels any pending load into the view, so a late image cannot reappear on a chip
            // that has no icon.
            Glide.with(iconView).clear(iconView)
            iconView.visibility = View.GONE
            return
        }
        iconView.visibility = View.VISIBLE
        iconView.imageTintList = if (colored) null else ColorStateList.valueOf(titleView.currentTextColor)
        Glide.with(iconView).load(icon).into(iconView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setStateType(stateType: StateType) {
        // Active chips get the info colour and the others get the dark text colour.
        isActivated = stateType == StateType.ACTIVE
        titleView.setTextColor(
            ContextCompat.getColor(context, if (isActivated) R.color.ds_info else R.color.ds_text_dark)
        )
    }
}
