package popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * A hint bubble pointing at [anchor]. The caller sets it up right after constructing it; it then
 * shows itself once the anchor is laid out (a task posted on the anchor) and closes after
 * [duration] seconds.
 */
class Tooltip(private val anchor: View) {

    /** Which side of the anchor the bubble sits on. */
    enum class Placement { Top }

    var placement: Placement = Placement.Top

    var text: CharSequence? = null

    /** The bubble's colour, already resolved. */
    @ColorInt
    var backgroundColor: Int = Color.WHITE

    /** The colour resource of the arrow pointing at the anchor. */
    @ColorRes
    var arrowColor: Int = 0

    /** Seconds the bubble stays; 0 keeps it until it is closed. */
    var duration: Int = 0

    /** A tap on the bubble closes it. */
    var isCancelable: Boolean = false

    /** A tap outside the bubble closes it. */
    var isOutsideTouchable: Boolean = false

    /** Keeps the bubble inside the screen (see [PopupWindow.setClippingEnabled]). */
    var isClippingEnabled: Boolean = true

    /** Text appearance of the bubble; 0 keeps the default. */
    @StyleRes
    var style: Int = 0

    /** Gap in dp between the arrow and the anchor. */
    var offset: Int = 0

    private var popup: PopupWindow? = null

    private val dismissTask = Runnable { dismiss() }

    init {
        anchor.post { show() }
    }

    private fun show() {
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val bubble = TextView(context).apply {
            if (style != 0) TextViewCompat.setTextAppearance(this, style)
            text = this@Tooltip.text
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(backgroundColor)
            }
        }
        val arrowSize = (8 * density).toInt()
        val arrow = View(context).apply {
            // A triangle pointing down, at the anchor below the bubble.
            background = ShapeDrawable(PathShape(Path().apply {
                moveTo(0f, 0f)
                lineTo(2f, 0f)
                lineTo(1f, 1f)
                close()
            }, 2f, 1f)).apply {
                if (arrowColor != 0) {
                    setTintList(ColorStateList.valueOf(ContextCompat.getColor(context, arrowColor)))
                }
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(bubble)
            addView(arrow, LinearLayout.LayoutParams(arrowSize * 2, arrowSize))
            if (isCancelable) setOnClickListener { dismiss() }
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val x = location[0] + (anchor.width - content.measuredWidth) / 2
        val y = when (placement) {
            Placement.Top -> location[1] - content.measuredHeight - (offset * density).toInt()
        }
        popup = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = this@Tooltip.isOutsideTouchable
            isClippingEnabled = this@Tooltip.isClippingEnabled
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
        if (duration > 0) anchor.postDelayed(dismissTask, duration * 1000L)
    }

    fun dismiss() {
        anchor.removeCallbacks(dismissTask)
        popup?.dismiss()
        popup = null
    }
}
