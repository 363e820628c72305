/*
 * Draws a step-progress ring. The two count setters clamp negatives to zero, schedule a redraw and
 * notify the listener. onDraw then splits 360 degrees evenly among the steps. The first
 * performedStepsCount arcs use the positive colour and the rest the neutral one.
 */
package ge.bog.designsystem.components.progressbadge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * A ring split into one arc per step; the performed steps are drawn filled. The progress
 * listener runs whenever either count changes.
 */
class DynamicProgressBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This is a 4dp stroke in pixels. It is set on both paints and also insets the arc bounds in
     * onDraw, so it must be declared before the paints that read it during initialisation.
     */
    private val stroke = 4 * resources.displayMetrics.density
    private val emptyPaint = ringPaint(R.color.ds_badge_neutral)
    private val donePaint = ringPaint(R.color.ds_positive)
    private val bounds = RectF()
    private var progressListener: (() -> Unit)? = null

    var progressStepsCount: Int = 0
        set(value) {
            // Setting an equal value returns here without a redraw or a listener call. The check
            // uses the raw value, before it is clamped to zero.
            if (field == value) return
            field = value.coerceAtLeast(0)
            invalidate()
            progressListener?.invoke()
        }

    var performedStepsCount: Int = 0
        set(value) {
            // A count above progressStepsCount is kept as it is, and onDraw then fills every arc.
            if (field == value) return
            field = value.coerceAtLeast(0)
            invalidate()
            progressListener?.invoke()
        }

    fun setProgressListener(listener: (() -> Unit)?) {
        progressListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val steps = progressStepsCount
        // With zero steps, nothing beyond super's drawing appears.
        if (steps <= 0) return
        val half = stroke / 2
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view.
        bounds.set(half, half, width - half, height - half)
        val gap = if (steps > 1) GAP_DEGREES else 0f
        // For example, 4 steps give a sweep of 90, and each arc spans 82 degrees starting at -86,
        // -4, 86 and 176. A single step gets no gap and draws a full circle.
        val sweep = 360f / steps
        for (i in 0 until steps) {
            val paint = if (i < performedStepsCount) donePaint else emptyPaint
            canvas.drawArc(bounds, START_ANGLE + i * sweep + gap / 2, sweep - gap, false, paint)
        }
    }

    private fun ringPaint(colorRes: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, colorRes)
    }

    companion object {
        /**
         * On an Android canvas, -90 degrees is twelve o'clock and positive sweeps run clockwise.
         */
        private const val START_ANGLE = -90f
        private const val GAP_DEGREES = 8f
    }
}
