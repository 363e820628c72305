package cache

import android.graphics.Bitmap

/**
 * Reuses page bitmaps while a document is rendered: a released bitmap is handed out again for the
 * next page of the same size instead of allocating a new one.
 */
class BitmapPool {

    private val released = ArrayDeque<Bitmap>()

    /** A bitmap of the given size: a released one that fits, or a new ARGB_8888 bitmap. */
    @Synchronized
    fun obtain(width: Int, height: Int): Bitmap {
        val reusable = released.firstOrNull { !it.isRecycled && it.width == width && it.height == height }
        if (reusable != null) {
            released.remove(reusable)
            return reusable
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /** Returns [bitmap] to the pool for a later [obtain]. */
    @Synchronized
    fun release(bitmap: Bitmap) {
        if (!bitmap.isRecycled && bitmap !in released) {
            released.addLast(bitmap)
        }
    }
}
