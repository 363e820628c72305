/*
 * Lifecycle contract for frame analyzers: analyze frames, pause them, then stop or destroy.
 */
package imagescan

import androidx.camera.core.ImageProxy
import ge.bog.ibanscanner.graphic.GraphicOverlay

interface ImageAnalyzer {
    fun analyze(image: ImageProxy, graphicOverlay: GraphicOverlay)

    fun setSkipProcessing(skip: Boolean)

    fun destroy()

    fun stop()
}
