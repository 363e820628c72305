/*
 * Stacks an 80 dp square icon above a bold, centred title. Assigning pageStateType redraws the
 * icon from the IconStyle: its image, a tint for that image and an oval background in the style's
 * background colour, while null hides the icon. Title and icon both start hidden, because init
 * sets the title to null and renders a null style.
 */
package ge.bog.designsystem.components.pagestate

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.setImage
import ge.bog.businessbank.R
import icons.IconStyle

/**
 * The head of a result page: a round icon whose image and colours come from the page state type
 * (success, error, warning, pending styles) above a centred title.
 */
class PageState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above iconView, whose padding calls dp while the view is being built.
     */
    private val density = resources.displayMetrics.density

    private val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
    }

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
    }

    var titleText: CharSequence?
        get() = titleView.text
        /**
         * The setter gets another JVM name so it does not clash with setTitleText(CharSequence?)
         * below, which has the same signature.
         */
        @JvmName("applyTitleText") set(value) {
            titleView.text = value
            titleView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var pageStateType: IconStyle? = null
        /**
         * Renamed for the same reason: setPageStateType(IconStyle) has the JVM signature a default
         * setter would have, since nullability is not part of it.
         */
        @JvmName("applyPageStateType") set(value) {
            field = value
            renderIcon(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(iconView, LayoutParams(dp(80), dp(80)))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
        titleText = null
        renderIcon(null)
    }

    fun setTitleText(text: CharSequence?) {
        titleText = text
    }

    fun setPageStateType(type: IconStyle) {
        pageStateType = type
    }

    private fun renderIcon(style: IconStyle?) {
        iconView.visibility = if (style == null) GONE else VISIBLE
        // For null nothing else is touched, so the last image, tint and background stay on the
        // hidden view.
        if (style == null) return
        iconView.setImage(style.image)
        iconView.imageTintList = style.imageTintColor.getColorStateList(context)
        iconView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            color = style.imageBackgroundColor.getColorStateList(context)
        }
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
