/*
 * Draws the scanning overlay: a solid fill over the whole canvas, a rounded hole cut at focusRect,
 * a colored outline around that hole and a centered status message below it. setStatus picks the
 * outline color and message for a ScanStatus, builds a text layout as wide as focusRect and
 * requests a redraw. draw then reuses that cached layout on every frame. The layout keeps the
 * focusRect width it had when setStatus last changed the status.
 */
package app.scanner.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.common.TextStyleLoader
import ge.bog.ibanscanner.graphic.GraphicOverlay
import iban.scan.Dimens
import iban.scan.ScanColorRes
import iban.scan.ScanStatus
import iban.scan.ScanStringRes
import iban.scan.ScanTextStyleRes

class ScanResultOverlay(
    overlay: GraphicOverlay
) : GraphicOverlay.Graphic(overlay) {

    /**
     * draw uses this color as the fill for everything outside the focus area.
     */
    private val textColor = ContextCompat.getColor(context, ScanColorRes.scan_overlay_background)
    private val strokeWidth = context.resources.getDimensionPixelSize(Dimens.scan_frame_stroke_width).toFloat()
    private val cornerRadius = context.resources.getDimensionPixelSize(Dimens.scan_frame_corner_radius).toFloat()

    /**
     * CLEAR sets the covered pixels to transparent, so drawing with this paint cuts the hole
     * through the fill drawn before it.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        // SRC makes the outline replace the pixels beneath it instead of blending with them.
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        it.strokeWidth = strokeWidth
    }

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        // The text style is loaded once, at construction.
        val style = TextStyleLoader.loadTextStyle(context, ScanTextStyleRes.scan_result_text)
        it.typeface = style.typeface
        it.color = style.textColor
        it.textSize = style.textSize
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    /**
     * This is null until init runs, so the first setStatus call is never skipped by the equality
     * check.
     */
    private var status: ScanStatus? = null

    private var layout: Layout? = null

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the paints,
     * because setStatus writes strokePaint and uses textPaint.
     */
    init {
        setStatus(ScanStatus.IN_PROGRESS)
    }

    override fun draw(canvas: Canvas) {
        // Fill the view, then clear the focus area and outline it.
        canvas.drawColor(textColor)

        // The order matters: the hole must be cleared after the fill and before the outline, or
        // the outline would be erased or no hole would appear.
        canvas.drawRoundRect(
            focusRect, cornerRadius, cornerRadius, clearPaint
        )
        canvas.drawRoundRect(
            focusRect, cornerRadius, cornerRadius, strokePaint
        )

        layout?.let {
            // Saving and restoring keeps the translation from affecting later drawing on this
            // canvas, and the finally block restores it even if drawing throws.
            val save = canvas.save()
            try {
                // The layout's top-left corner goes at the focus area's left edge, focusRectOffset
                // below its bottom edge; because the layout is as wide as the focus area, centered
                // text sits centered under the hole.
                canvas.translate(focusRect.left, focusRect.bottom + focusRectOffset)
                it.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    fun setStatus(status: ScanStatus) {
        // Repeating the current status does not rebuild the layout or redraw.
        if (status == this.status) {
            return
        }
        this.status = status

        val color: Int
        val text: String
        when (status) {
            ScanStatus.IN_PROGRESS -> {
                color = ContextCompat.getColor(context, ScanColorRes.scan_in_progress)
                text = context.getString(ScanStringRes.scan_result_in_progress)
            }
            ScanStatus.FOUND -> {
                color = ContextCompat.getColor(context, ScanColorRes.scan_found)
                text = context.getString(ScanStringRes.scan_result_found)
            }
        }
        strokePaint.color = color

        // StaticLayout.Builder requires API 23; older devices use the deprecated constructor with
        // line spacing multiplier 1.0, extra spacing 0 and no font padding.
        layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                text, 0, text.length, textPaint, focusRect.width().toInt()
            )
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text, textPaint, focusRect.width().toInt(), Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, false
            )
        }

        // This requests a redraw so the new color and text appear.
        invalidate()
    }
}
