package ge.bog.ibanscanner.graphic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.scanner.overlay.ScanResultOverlay
import iban.scan.Dimens

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview).
 *
 *
 * Supports scaling of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size.
 *
 *
 * The following methods convert to view coordinates for the graphics that are drawn:
 *
 *
 *  1. [scaleImagePixel] adjusts the size of the
 * supplied value from the preview scale to the view scale.
 *  1. [translateX] and
 * [translateY] adjust the coordinate from the
 * preview's coordinate system to the view coordinate system.
 *
 */
class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    /**
     * Guards the graphics list and the image size, which other threads change while onDraw reads
     * them under the same lock.
     */
    private val lock = Any()
    private val graphics: MutableList<Graphic> = ArrayList()

    internal var focusAreaRectGraphic: ScanResultOverlay? = null
        private set

    /**
    [Matrix] for transforming from image coordinates to overlay view coordinates.
     */
    val transformationMatrix = Matrix()

    var imageWidth = 0
        private set
    var imageHeight = 0
        private set

    // The factor of overlay View size to image size. Anything in the image coordinates need to be
    // scaled by this amount to fit into the overlay View.
    private var scaleFactor = 1.0f

    // The number of horizontal pixels needed to be cropped on each side to fit the image with the
    // area of overlay View after scaling.
    private var xOffset = 0f

    // The number of vertical pixels needed to be cropped on each side to fit the image with the
    // area of overlay View after scaling.
    private var yOffset = 0f

    var focusRectOffset = 0
        private set
    /**
     * Set whenever the image size or layout changes; onDraw rebuilds the scale, offsets and matrix
     * only while this is set.
     */
    private var transformDirty = true

    /**
     * The focus area rectangle in the overlay view
     */
    private val focusRect = RectF()
    private val focusRectResult = RectF()
    /**
     * Cleared by updateFocusRect and set again on every layout change, so the rectangle follows
     * the current view size.
     */
    private var focusRectDirty = true

    init {
        // Software layer, so the overlay is drawn without hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            transformDirty = true
            focusRectDirty = true
        }
    }

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the [Graphic.draw] method to define the graphics element.
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {
        /**
         * Draw the graphic on the supplied canvas.
         *
         *
         * @param canvas drawing canvas
         */
        abstract fun draw(canvas: Canvas)

        /**
         * Returns the context of the overlay view.
         */
        val context: Context
            get() = overlay.context

        /**
         * Return the FocusRect
         */
        val focusRect: RectF
            get() = overlay.getFocusRect()

        /**
         * Return the FocusRect Offeset
         */
        val focusRectOffset: Int
            get() = overlay.focusRectOffset

        /**
         * Redraws the overlay, as image coordinates to view coordinate transformations may have
         * changed.
         */
        fun invalidate() {
            overlay.postInvalidate()
        }

    }

    private fun updateFocusRect() {
        if (!focusRectDirty) {
            return
        }
        // Offset is the horizontal inset on each side; e.g. a 1080px wide view with a 40px offset
        // gives a 1000px wide rectangle.
        focusRectOffset = resources.getDimensionPixelSize(Dimens.focusRectOffset)
        val focusRectWidth = width - focusRectOffset * 2
        val focusRectHeight =
            resources.getDimensionPixelSize(Dimens.focusRectHeight)

        // Center horizontally, bias downward based on view height
        val left = focusRectOffset.toFloat()
        // Top edge sits at 40% of the view height, e.g. 800px in a 2000px tall view.
        val top = height * 0.4f
        focusRect[left, top, left + focusRectWidth] = top + focusRectHeight
        focusRectDirty = false
    }

    private fun updateTransform() {
        // With no image size yet, the last scale (initially 1) and offsets stay in use and the
        // matrix is left as it was.
        if (!transformDirty || imageWidth <= 0 || imageHeight <= 0) {
            return
        }

        // View aspect ratio
        val viewAspect = width.toFloat() / height

        // Image aspect ratio
        val imageAspect = imageWidth.toFloat() / imageHeight

        // Only the offset of the cropped axis is set below
        xOffset = 0f
        yOffset = 0f

        // 1. Compute scale factor
        if (viewAspect > imageAspect) {
            // Horizontal scale fills width
            scaleFactor = width.toFloat() / imageWidth
            // Image is scaled to the view width and overflows vertically; e.g. a 1080x1920 view
            // and a 480x640 image give scale 2.25, scaled height 1440, so the offset is
            // (1440-1920)/2 = -240.
            yOffset = (width / imageAspect - height) / 2
        } else {
            // Vertical scale fills height
            scaleFactor = height.toFloat() / imageHeight
            // Image is scaled to the view height and the extra width is split evenly, e.g.
            // 1920x1080 over 1440x1080 gives (1920-1440)/2 = 240.
            xOffset = (height * imageAspect - width) / 2
        }

        // 2. Reset and build matrix
        transformationMatrix.reset()
        transformationMatrix.setScale(scaleFactor, scaleFactor)
        // Scale first, then shift, so a point maps to x*scale - xOffset, the same result as
        // translateX and translateY.
        transformationMatrix.postTranslate(-xOffset, -yOffset)
        transformDirty = false
    }

    /**
     * Removes all graphics from the overlay.
     */
    fun clearGraphics() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    /**
     * Creates the focus area graphic
     */
    fun initFocusAreaRectGraphic() {
        focusAreaRectGraphic = ScanResultOverlay(this)
        postInvalidate()
    }

    /**
     * Adjusts the supplied value from the image scale to the view scale.
     */
    fun scaleImagePixel(imagePixel: Float): Float {
        return imagePixel * scaleFactor
    }

    /**
     * Sets the image size, which informs how to transform image coordinates later.
     */
    fun setImageSize(width: Int, height: Int) {
        // Zero passes these checks and leaves the transform unchanged until a positive size is
        // set.
        if (width < 0) {
            throw IllegalStateException("image width must be positive")
        }
        if (height < 0) {
            throw IllegalStateException("image height must be positive")
        }
        synchronized(lock) {
            imageWidth = width
            imageHeight = height
            transformDirty = true
        }
        postInvalidate()
    }

    /**
     * Adjusts the x coordinate from the image's coordinate system to the view coordinate system.
     */
    fun translateX(x: Float): Float {
        return scaleImagePixel(x) - xOffset
    }

    /**
     * Copy FocusRect
     */
    fun getFocusRect(): RectF {
        // Returns one shared instance that each call overwrites; callers that keep it see later
        // values.
        focusRectResult.set(focusRect)
        return focusRectResult
    }

    /**
     * Adjusts the y coordinate from the image's coordinate system to the view coordinate system.
     */
    fun translateY(y: Float): Float {
        return scaleImagePixel(y) - yOffset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            // Both updates run before any graphic draws, so graphics read the current transform
            // and focus rectangle.
            updateTransform()
            updateFocusRect()
            // Focus area is drawn first, so the other graphics appear on top of it.
            focusAreaRectGraphic?.draw(canvas)
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }

    companion object
}
