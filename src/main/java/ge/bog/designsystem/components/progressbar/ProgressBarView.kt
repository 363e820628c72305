/*
 * Draws a rounded track in trackColor. Over it goes a fill drawable whose width is progress/100 of
 * the view, anchored to the right edge in right-to-left layouts. The fill comes from the
 * progressBackground theme attribute of type, or of progressBarTypeFull once progress reaches 100,
 * falling back to the positive colour. Only the thickness setter requests layout, because
 * onMeasure derives the height from it; the other setters just redraw.
 */
package ge.bog.designsystem.components.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import widget.ButtonStyle
import widget.StrokeThickness

/**
 * A thin horizontal bar filled from the start to the progress (0 to 100). The fill takes the
 * progress background of its style; a full bar uses the style for full bars.
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.ds_badge_neutral)
    }
    private val rect = RectF()

    /** Colour of the unfilled track. */
    var trackColor: Int
        get() = trackPaint.color
        set(value) {
            trackPaint.color = value
            invalidate()
        }

    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and selects the full-bar style.
            field = value.coerceIn(0f, MAX_PROGRESS)
            invalidate()
        }

    var type: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            invalidate()
        }

    var progressBarTypeFull: ButtonStyle = ButtonStyle.POSITIVE
        set(value) {
            field = value
            invalidate()
        }

    var progressBarThicknessType: StrokeThickness = StrokeThickness.THIN
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The thickness is the preferred height, and resolveSize still honours an exact or at-most
        // height spec. getDefaultSize takes the spec size for wrap_content too, so the bar fills
        // the available width.
        val thickness = resolveThickness(progressBarThicknessType)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(thickness, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Zero progress shows the track alone.
        if (progress <= 0f) return
        val style = if (progress >= MAX_PROGRESS) progressBarTypeFull else type
        val fill = resolveFill(style)
        // With width 300 and progress 40, the fill is 120 px wide (truncated by toInt). In
        // right-to-left layouts, start becomes 180, so the fill covers 180 to 300.
        val end = (width * progress / MAX_PROGRESS).toInt()
        val start = if (layoutDirection == LAYOUT_DIRECTION_RTL) width - end else 0
        fill.setBounds(start, 0, start + end, height)
        fill.draw(canvas)
    }

    /**
     * The thickness is a theme attribute or a dimension resource; an attribute the theme does
     * not set falls back to the default thickness.
     */
    private fun resolveThickness(type: StrokeThickness): Int {
        // Any id whose resource type is not attr is read directly as a dimension resource.
        if (resources.getResourceTypeName(type.thickness) != "attr") {
            return resources.getDimensionPixelSize(type.thickness)
        }
        val value = TypedValue()
        return if (context.theme.resolveAttribute(type.thickness, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else {
            (DEFAULT_THICKNESS_DP * type.index * resources.displayMetrics.density).toInt()
        }
    }

    private fun resolveFill(style: ButtonStyle): Drawable {
        val value = TypedValue()
        if (context.theme.resolveAttribute(style.progressBackground, value, true)) {
            // A resolved drawable or colour resource reference takes precedence.
            if (value.resourceId != 0) {
                ContextCompat.getDrawable(context, value.resourceId)?.let { return it }
            }
            // A raw colour value in the theme, with no resource id, is wrapped in a ColorDrawable.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorDrawable(value.data)
            }
        }
        return ColorDrawable(ContextCompat.getColor(context, R.color.ds_positive))
    }

    companion object {
        private const val MAX_PROGRESS = 100f
        private const val DEFAULT_THICKNESS_DP = 2
    }
}
