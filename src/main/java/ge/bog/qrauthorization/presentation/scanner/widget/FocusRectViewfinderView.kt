/*
 * Camera overlay that dims the preview, cuts a clear rounded window over the library's framing
 * rectangle, outlines it, and draws a centred progress message below it. Paints are built once
 * from resources. CLEAR lets the window erase the dimmed fill, and SRC makes the border and text
 * replace the pixels beneath them instead of blending. The message layout is built on first draw,
 * sized to the framing width at that moment, and kept afterwards. Nothing is drawn until the
 * library has set both the framing rect and the preview size.
 */
package ge.bog.qrauthorization.presentation.scanner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.journeyapps.barcodescanner.ViewfinderView
import kotlin.jvm.JvmOverloads
import ov.R
import app.common.TextStyleLoader

class FocusRectViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewfinderView(context, attrs) {

    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.qr_scanner_overlay)
    private val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.qr_scanner_frame_stroke_width).toFloat()
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.qr_scanner_frame_corner_radius).toFloat()
    private val messageOffset = context.resources.getDimensionPixelSize(R.dimen.qr_scanner_frame_message_margin).toFloat()
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            style = Paint.Style.FILL
            // Filling with CLEAR sets pixels to fully transparent, so the preview shows through
            // the window.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            strokeWidth = this@FocusRectViewfinderView.strokeWidth
            color = ContextCompat.getColor(context, R.color.qr_scanner_frame_border)
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            val textStyle = TextStyleLoader.loadTextStyle(context, R.style.TextAppearance_QrScanner_Message)
            typeface = textStyle.typeface
            color = textStyle.textColor
            textSize = textStyle.textSize
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

    /**
     * Once built, this layout is reused for every later draw.
     */
    private var messageLayoutCache: Layout? = null

    /**
     * framingRect must already be set, because its width sizes the layout. onDraw only calls this
     * after checking that.
     */
    private fun getMessageLayout(): Layout {
        if (messageLayoutCache == null) {
            val message = context.getString(R.string.qr_scan_result_in_progress)
            // StaticLayout.Builder exists from API 23. Older devices use the constructor with
            // spacing multiplier 1.0, no extra spacing and no padding.
            messageLayoutCache = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder
                    .obtain(message, 0, message.length, textPaint, framingRect.width())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build()
            } else {
                StaticLayout(
                    message, textPaint, framingRect.width(),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
                )
            }
        }
        return messageLayoutCache!!
    }

    init {
        // Software layer so the CLEAR xfermode cuts through the mask
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The library's scanning laser line is hidden, so only the framed window is drawn.
        setLaserVisibility(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = framingRect ?: return
        // The preview size itself is unused. Its presence only signals that the camera preview is
        // ready.
        previewSize ?: return

        val rect = RectF(frame)
        // The order matters: first dim the whole view, then clear the rounded window, then stroke
        // the border. The stroke is centred on the edge, so half its width falls inside the
        // window.
        canvas.drawColor(backgroundColor)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)

        // The text starts at the frame's left edge, messageOffset below its bottom. Because the
        // layout is as wide as the frame, ALIGN_CENTER centres it under the window. For example,
        // frame left 100, bottom 700 and offset 32 put the text's top-left at (100, 732).
        canvas.withTranslation(rect.left, rect.bottom + messageOffset) {
            getMessageLayout().draw(this)
        }
    }
}
