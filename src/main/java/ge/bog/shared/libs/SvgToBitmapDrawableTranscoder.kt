/*
 * Turns an SVG into a BitmapDrawable for Glide. The bitmap comes from Glide's pool at the SVG's
 * size and is drawn under Glide's shared bitmap-drawing lock. It is then wrapped as a pooled
 * BitmapResource and passed to Glide's own BitmapDrawableTranscoder, which builds the
 * Resources-backed drawable. When the size works out to zero or less, no result is returned.
 */
package ge.bog.shared.libs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import kotlin.concurrent.withLock
import kotlin.math.roundToInt

internal class SvgToBitmapDrawableTranscoder(
    context: Context,
    glide: Glide,
) : ResourceTranscoder<SVG, BitmapDrawable> {

    /**
     * Used only for the last step, wrapping the finished Bitmap as a drawable.
     */
    private val contextHelper = BitmapDrawableTranscoder(context)
    private val bitmapPool = glide.bitmapPool

    // Uses the document size when it is set, otherwise the view box size
    private fun renderToBitmap(
        svg: SVG,
        bitmapPool: BitmapPool,
        config: Bitmap.Config,
    ): Bitmap? {
        // Document sizes that are not set are not positive and fall through to the view box. For
        // example, no document width and a 24.4-wide view box give 24, while a document width of
        // 48 gives 48 whatever the view box is.
        val width = (
                svg.documentWidth.takeIf { it > 0f }
                    ?: svg.documentViewBox.width()
                ).roundToInt()
        val height = (
                svg.documentHeight.takeIf { it > 0f }
                    ?: svg.documentViewBox.height()
                ).roundToInt()
        // A bitmap cannot have a zero or negative side, so an SVG that rounds to nothing yields
        // null instead of a bitmap request.
        if (width <= 0 || height <= 0) return null
        val bitmap = bitmapPool.get(width, height, config)
        // Holding Glide's lock keeps this canvas work from running at the same time as Glide's own
        // bitmap transformations.
        TransformationUtils.getBitmapDrawableLock().withLock {
            with(Canvas(bitmap)) {
                svg.renderToCanvas(this)
                // Detaches the bitmap from the canvas before the bitmap is passed on.
                this.setBitmap(null)
            }
        }
        return bitmap
    }

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<BitmapDrawable>? {
        val config = Bitmap.Config.ARGB_8888
        val bitmap = renderToBitmap(toTranscode.get(), bitmapPool, config)
            ?: return null
        // The BitmapResource returns the bitmap to the same pool when Glide recycles the resulting
        // drawable.
        return contextHelper.transcode(BitmapResource(bitmap, bitmapPool), options)
    }
}
