/*
 * Shows a text bubble just under a view with a PopupWindow and keeps the one popup shown so it can
 * be replaced or closed. show builds a fresh label each time, dismisses any popup still held, and
 * stores the new one. dismiss closes it and clears the field, and tapping the bubble itself calls
 * dismiss.
 */
package tooltip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A small bubble with [text] shown just below [anchor], on the [tooltipBackgroundColor] colour
 * resource; [tooltipContentColor] (a resolved colour) outlines it. The light theme draws the text
 * dark, otherwise light. When [isDismissible] a tap outside closes it.
 */
class Tooltip(
    private val anchor: View,
    @ColorRes private val tooltipBackgroundColor: Int,
    @ColorInt private val tooltipContentColor: Int,
    private val text: CharSequence,
    private val isDismissible: Boolean = true,
    private val isLightTheme: Boolean = true
) {

    private var popup: PopupWindow? = null

    fun show() {
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        // 12 dp of padding in pixels; at density 3.0 it is 36 px on every side, and the outline
        // below is 3 px wide.
        val padding = (12 * density).toInt()
        val content = TextView(context).apply {
            text = this@Tooltip.text
            setTextColor(if (isLightTheme) Color.BLACK else Color.WHITE)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                // tooltipBackgroundColor is a resource id and is resolved here against the
                // anchor's context, while tooltipContentColor is already a colour value and is
                // used as it is.
                setColor(ContextCompat.getColor(context, tooltipBackgroundColor))
                setStroke((1 * density).toInt(), tooltipContentColor)
            }
            setOnClickListener { dismiss() }
        }
        // Closes a previous bubble first, so repeated show calls leave only one on screen.
        popup?.dismiss()
        // The last argument, false, makes the window non-focusable.
        popup = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = isDismissible
            // A transparent window background leaves only the label's rounded shape visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With zero offsets and START gravity, the bubble's start edge lines up with the
            // anchor's start edge, directly below it.
            showAsDropDown(anchor, 0, 0, Gravity.START)
        }
    }

    fun dismiss() {
        // Clearing the field lets a later show start without a popup to close.
        popup?.dismiss()
        popup = null
    }
}
