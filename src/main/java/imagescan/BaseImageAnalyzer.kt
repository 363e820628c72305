/*
 * Runs camera frames through a detector supplied by subclasses and routes the outcome to an
 * overlay. analyze wraps each frame with its rotation, detection listeners clear the overlay
 * before calling onSuccess or onFailure, and completion closes the frame whatever the result. stop
 * shuts down the executor for those listeners and marks the analyzer stopped, after which frames
 * are closed unprocessed.
 */
package imagescan

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.ImageProxy
import app.concurrent.GuardedExecutor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import ge.bog.ibanscanner.graphic.GraphicOverlay
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseImageAnalyzer<T> protected constructor(
    context: Context,
    private val skipProcessingFlag: AtomicBoolean
) : ImageAnalyzer {
    private val taskRunner = GuardedExecutor(TaskExecutors.MAIN_THREAD)
    private var stopped: Boolean = false

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(
        results: T,
        graphicOverlay: GraphicOverlay
    )

    protected abstract fun onFailure(
        e: Exception,
        graphicOverlay: GraphicOverlay
    )

    private fun closeImage(image: ImageProxy, task: Task<T>) {
        image.close()
    }

    private fun runDetection(image: InputImage, graphicOverlay: GraphicOverlay): Task<T> {
        return detectInImage(image)
            .addOnSuccessListener(taskRunner) { notifySuccess(graphicOverlay, it) }
            .addOnFailureListener(taskRunner) { notifyFailure(graphicOverlay, it) }
    }

    private fun notifySuccess(graphicOverlay: GraphicOverlay, result: T) {
        graphicOverlay.clearGraphics()
        onSuccess(result, graphicOverlay)
    }

    private fun notifyFailure(graphicOverlay: GraphicOverlay, e: Exception) {
        graphicOverlay.clearGraphics()
        // Failure also requests a redraw, so the cleared overlay is shown even if onFailure draws
        // nothing.
        graphicOverlay.postInvalidate()
        onFailure(e, graphicOverlay)
    }

    override fun analyze(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        // Frames arriving after stop or while skipping are released right away
        if (stopped || isSkipProcessing) {
            image.close()
            return
        }
        @SuppressLint("UnsafeExperimentalUsageError")
        val inputImage = InputImage.fromMediaImage(image.image ?: error("image == null"), image.imageInfo.rotationDegrees)

        // Closing on completion covers both success and failure; the listener has no executor, so
        // it runs on the main thread.
        runDetection(inputImage, graphicOverlay).addOnCompleteListener { closeImage(image, it) }
    }

    /**
     * Open so subclasses can add their own skip conditions on top of the flag.
     */
    open val isSkipProcessing: Boolean
        get() = skipProcessingFlag.get()

    override fun destroy() {
        stop()
    }

    override fun stop() {
        taskRunner.shutdown()
        stopped = true
    }

    override fun setSkipProcessing(skip: Boolean) {
        skipProcessingFlag.set(skip)
    }
}
