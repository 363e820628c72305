/*
 * Runs ML Kit Latin text recognition on camera frames and reports an IBAN found inside the
 * overlay's focus rectangle. detectInImage passes each frame to the recognizer, and onSuccess
 * searches the recognized elements. On a hit it pauses further processing, marks the focus area
 * FOUND and schedules delivery to the listener one second later through a main-looper handler.
 * While that what=1 message is pending, later success and failure results leave the status
 * untouched.
 */
package app.iban

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ge.bog.ibanscanner.graphic.GraphicOverlay
import iban.scan.ScanListener
import iban.scan.ScanStatus
import imagescan.BaseImageAnalyzer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

internal class IbanTextProcessor(
    context: Context,
    private val callback: ScanListener,
    skipProcessingFlag: AtomicBoolean
): BaseImageAnalyzer<Text>(context, skipProcessingFlag) {

    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Tries the element's own text first, then the whole line's text; the inner call passes null,
     * so it recurses at most once.
     */
    private fun parseIban(text: String, alternateText: String?): String? {
        return IbanParser.findIban(text) ?: if (alternateText == null) null else parseIban(alternateText, null)
    }

    private fun findIbanInFocus(results: Text, graphicOverlay: GraphicOverlay): String? {
        for (block in results.textBlocks) {
            for (line in block.lines) {
                for (element in line.elements) {
                    // Element boxes are run through the overlay's translateX and translateY before
                    // being compared with the focus rectangle. The min and max calls keep left at
                    // or below right even if translateX reverses horizontal order.
                    val elementRect = RectF(element.boundingBox)

                    val translatedLeft = graphicOverlay.translateX(elementRect.left)
                    val translatedRight = graphicOverlay.translateX(elementRect.right)
                    elementRect.left = min(translatedLeft, translatedRight)
                    elementRect.right = max(translatedLeft, translatedRight)

                    elementRect.top = graphicOverlay.translateY(elementRect.top)
                    elementRect.bottom = graphicOverlay.translateY(elementRect.bottom)

                    // Only elements lying entirely inside the focus rectangle are parsed; partly
                    // covered ones are skipped.
                    if (graphicOverlay.getFocusRect().contains(elementRect)) {
                        parseIban(element.text, line.text)?.apply {
                            return this
                        }
                    }
                }
            }
        }
        return null
    }

    // A result delivery is still scheduled
    private fun hasPendingMessage(): Boolean {
        return handler.hasMessages(1)
    }

    private fun deliverResult(s: String) {
        callback.onFound(s)
    }

    override fun setSkipProcessing(skip: Boolean) {
        // Pausing takes effect at once, while resuming is posted 300 ms later. This post carries
        // no what code, so hasPendingMessage does not count it.
        if (skip) super.setSkipProcessing(skip)
        else handler.postDelayed({
            super.setSkipProcessing(skip)
        }, 300)
    }

    override fun destroy() {
        super.destroy()
        // Drops both a scheduled result delivery and a delayed resume, so the listener is not
        // called after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun detectInImage(image: InputImage): Task<Text> {
        return textRecognizer.process(image)
    }

    override fun onSuccess(results: Text, graphicOverlay: GraphicOverlay) {
        if (!hasPendingMessage()) {
            val iban = findIbanInFocus(results, graphicOverlay)
            if (iban != null) {
                setSkipProcessing(true)
                graphicOverlay.focusAreaRectGraphic?.setStatus(ScanStatus.FOUND)
                // The Runnable becomes the message's callback, and setting what to 1 lets
                // hasPendingMessage see it until it runs 1000 ms later.
                val message = Message.obtain(handler, Runnable { deliverResult(iban) })
                message.what = 1
                handler.sendMessageDelayed(message, 1000)
            }
            else {
                graphicOverlay.focusAreaRectGraphic?.setStatus(ScanStatus.IN_PROGRESS)
            }
        }
    }

    override fun onFailure(e: Exception, graphicOverlay: GraphicOverlay) {
        if (!hasPendingMessage()) {
            graphicOverlay.focusAreaRectGraphic?.setStatus(ScanStatus.IN_PROGRESS)
        }
    }

    override fun stop() {
        super.stop()
        textRecognizer.close()
    }

    companion object
}
