/*
 * Renders a BadgeType as a pill. setBadgeType stores the type, and every branch then goes through
 * show, which sets the text, the read-out text, the text colour and a fresh rounded background,
 * and clears any icons. Discount and Cashback format their value into a string resource and use
 * fixed resource colours. Custom uses its own colours, then adds its icons and its own read-out
 * text after show.
 */
package ge.bog.designsystem.components.chipsbadge

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.tint.ColorSource
import ge.bog.businessbank.R

/**
 * A small pill naming an offer's benefit: a discount or cashback percentage, or a custom text
 * with its own icons and colours.
 */
class ChipsBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    sealed class BadgeType {
        /** A discount of [value] percent. */
        data class Discount(val value: String) : BadgeType()

        /** A cashback of [value] percent. */
        data class Cashback(val value: String) : BadgeType()

        /**
         * Any other badge: [text] between an optional start and end icon (the start one tinted with
         * [iconTint] when given), on [backgroundColor] in [textColor]; [iconDescription] is read
         * out for the icon.
         */
        data class Custom(
            val text: String,
            @DrawableRes val startIcon: Int?,
            val iconTint: ColorSource?,
            val backgroundColor: ColorSource,
            @DrawableRes val endIcon: Int?,
            val textColor: ColorSource,
            @StringRes val iconDescription: Int?,
        ) : BadgeType()
    }

    private val density = resources.displayMetrics.density

    /**
     * The last type passed to setBadgeType, or null until the first call.
     */
    var badgeType: BadgeType? = null
        private set

    /**
     * Base look shared by all types: 12 sp bold text, and 4 dp between the text and any icons.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTypeface(typeface, Typeface.BOLD)
        val horizontal = (8 * density).toInt()
        val vertical = (4 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        compoundDrawablePadding = (4 * density).toInt()
    }

    fun setBadgeType(type: BadgeType) {
        badgeType = type
        when (type) {
            is BadgeType.Discount -> show(
                context.getString(R.string.chips_discount, type.value),
                ColorSource.ResourceColor(R.color.discount_background),
                ColorSource.ResourceColor(R.color.discount_text),
            )
            is BadgeType.Cashback -> show(
                context.getString(R.string.chips_cashback, type.value),
                ColorSource.ResourceColor(R.color.cashback_background),
                ColorSource.ResourceColor(R.color.cashback_text),
            )
            is BadgeType.Custom -> {
                // Must run before the icons are set, because show clears the compound drawables
                // and would remove them.
                show(type.text, type.backgroundColor, type.textColor)
                // mutate() keeps the tint below from changing other uses of the same drawable
                // resource.
                val start = type.startIcon?.let { ContextCompat.getDrawable(context, it)?.mutate() }
                // The tint is applied only when both a tint and a start icon exist; the end icon
                // is never tinted.
                type.iconTint?.let { tint -> start?.setTintList(tint.getColorStateList(context)) }
                val end = type.endIcon?.let { ContextCompat.getDrawable(context, it) }
                setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
                // With a description, the read-out text is that string, a space and the badge
                // text, for example "Gift 5%"; without one, it is the text alone.
                contentDescription = type.iconDescription?.let { "${context.getString(it)} ${type.text}" } ?: type.text
            }
        }
    }

    private fun show(label: String, background: ColorSource, textColor: ColorSource) {
        text = label
        contentDescription = label
        // Because icons are cleared here, switching from a Custom badge to Discount or Cashback
        // drops its icons.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        setTextColor(textColor.getRawColor(context))
        this.background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(background.getRawColor(context))
        }
    }
}
