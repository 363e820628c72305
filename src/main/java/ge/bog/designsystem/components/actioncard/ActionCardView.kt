/*
 * Builds a horizontal card row in code and redraws all of it from one ActionCardData value. The
 * children are created as fields and added in a fixed order in init: thumbnail, the weighted text
 * column, end texts, dot badge, chevron, then radio. Every assignment to data stores the value and
 * runs render, which sets each child's text, colour, size and visibility from it. The layout's
 * title and text attributes are read once in init and merged into data, which is also the first
 * render. Several data fields have an alternative that render uses only when the first is null.
 */
package ge.bog.designsystem.components.actioncard

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tint.setImage
import ge.bog.businessbank.R
import ui.badge.ActionCardData
import ui.badge.Badge
import ui.badge.ThumbnailType

/**
 * A tappable card: a thumbnail on the start side, the title with subtitle, caption and description
 * under it, the action texts on the end side, then an optional chevron, selection radio and dot
 * badge. Everything shown comes from [data]; callers copy it and change only what they need.
 */
class ActionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp, used by dp() and for corner radii; at density 2.75, dp(16) gives 44 px.
     */
    private val density = resources.displayMetrics.density

    private val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val texts = LinearLayout(context).apply { orientation = VERTICAL }
    private val titleView = text(16f, bold = true)
    private val subtitleView = text(14f)
    private val captionView = text(14f)
    private val descriptionView = text(12f)
    private val endTexts = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.END
    }
    private val action1View = text(14f, bold = true).apply { gravity = Gravity.END }
    private val action2View = text(12f).apply { gravity = Gravity.END }
    private val footerIcon = TextView(context).apply {
        text = "\u203A"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
    }
    /**
     * The radio only mirrors data.isSelected; with no click or focus of its own, taps land on the
     * card instead.
     */
    private val selectionRadio = RadioButton(context).apply {
        isClickable = false
        isFocusable = false
    }
    private val dotBadge = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.ds_error))
        }
    }

    /**
     * The initial value is stored without calling the setter, so nothing renders until init
     * assigns data.
     */
    var data: ActionCardData = ActionCardData()
        /**
         * Renamed on the JVM because this setter would otherwise have the same signature as
         * setData below.
         */
        @JvmName("applyData") set(value) {
            field = value
            render(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        // Starting size only; render replaces width and height from the thumbnail type.
        addView(thumbnail, LayoutParams(dp(64), dp(48)).apply { marginEnd = dp(12) })
        listOf(titleView, subtitleView, captionView, descriptionView).forEach { texts.addView(it) }
        // Zero width with weight 1 lets the text column take whatever the fixed-size end items
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        endTexts.addView(action1View)
        endTexts.addView(action2View)
        addView(endTexts, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        addView(dotBadge, LayoutParams(dp(8), dp(8)).apply { marginStart = dp(8) })
        addView(footerIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        addView(selectionRadio, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A card whose words the layout gives (the screen only sets its look) keeps them in data.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionCardView, defStyleAttr, 0)
        // Assigning through the setter runs the first render, so this must follow the addView
        // calls: render casts the thumbnail's layout params, which are null before it is added. A
        // missing attribute gives a null title or caption.
        data = data.copy(
            title = array.getText(R.styleable.ActionCardView_title),
            caption = array.getText(R.styleable.ActionCardView_text),
        )
        array.recycle()
    }

    fun setData(data: ActionCardData) {
        this.data = data
    }

    val titleText: CharSequence get() = titleView.text

    private fun render(data: ActionCardData) {
        setText(titleView, data.title)
        titleView.setTextColor(data.titleColor?.getRawColor(context) ?: ContextCompat.getColor(context, R.color.ds_text_dark))
        setText(subtitleView, data.subtitle ?: data.cardSubtitle)
        subtitleView.setTextColor(data.subtitleColor?.getRawColor(context) ?: ContextCompat.getColor(context, R.color.ds_text_dark))
        setText(captionView, data.caption ?: data.text)
        captionView.maxLines = if (data.displayMultiLinesCaption) Int.MAX_VALUE else 1
        setText(descriptionView, data.description)
        descriptionView.setTextColor(
            data.descriptionColor?.getRawColor(context) ?: ContextCompat.getColor(context, R.color.ds_text_dark)
        )
        setText(action1View, data.topRightText ?: data.action1Text)
        setText(action2View, data.action2Text)
        // Runs after the two setText calls, which already hid empty action texts; the column goes
        // only when both are hidden.
        endTexts.visibility = if (action1View.visibility == VISIBLE || action2View.visibility == VISIBLE) VISIBLE else GONE

        val image = data.titleImage ?: data.image
        thumbnail.visibility = if (image == null) GONE else VISIBLE
        thumbnail.setImage(image)
        // Falls back to THUMBNAIL_4_3_BIG when neither type field is set; the type also picks the
        // background shape and clipping below.
        val type = data.thumbnailType ?: data.thumbnailSize ?: ThumbnailType.THUMBNAIL_4_3_BIG
        (thumbnail.layoutParams as LayoutParams).apply {
            width = dp(type.widthDp)
            height = dp(type.heightDp)
        }
        // With no colour in either field the thumbnail has no background; with one, OVAL_ICON gets
        // a circle and every other type gets a rectangle with 8 dp corners.
        thumbnail.background = (data.imageBackgroundColor ?: data.thumbnailColor)?.let { color ->
            GradientDrawable().apply {
                if (type == ThumbnailType.OVAL_ICON) shape = GradientDrawable.OVAL else cornerRadius = 8 * density
                setColor(color.getRawColor(context))
            }
        }
        // Clips the image to the outline of the background set above.
        thumbnail.clipToOutline = data.isTitleImageCarved || type == ThumbnailType.OVAL_ICON
        thumbnail.imageTintList = (data.imageTintColor ?: data.iconTint)?.getColorStateList(context)

        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(data.backgroundColor.getRawColor(context))
        }
        backgroundTintList = (data.backgroundTintColor ?: data.tint)?.getColorStateList(context)

        footerIcon.visibility = if (data.showFooterIcon) VISIBLE else GONE
        selectionRadio.visibility = if (data.showSelectionRadio) VISIBLE else GONE
        selectionRadio.isChecked = data.isSelected
        isSelected = data.isSelected
        dotBadge.visibility = if (data.badge is Badge.DotBadge) VISIBLE else GONE
        // Joins the non-null parts; for example, title "Pay" and hint "Double tap" give "Pay,
        // Double tap", and with both null the result is an empty string.
        contentDescription = listOfNotNull(data.title, data.accessibilityHint).joinToString(", ")
        // Needed because changing the thumbnail's layout params in place does not by itself start
        // a new layout pass.
        requestLayout()
    }

    /**
     * Null or empty hides the view with GONE, so its space collapses as well.
     */
    private fun setText(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun text(sizeSp: Float, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Truncates rather than rounds; at density 2.75, dp(1) gives 2.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
