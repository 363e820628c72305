package app.common.util

import android.widget.ImageView

/**
 * Loads an image payload into an [ImageView].
 */
interface ImageLoader {
    /**
     * A placeholder of 0 means no resource is given.
     */
    fun loadImage(imageView: ImageView, payload: Any?, placeholderResId: Int = 0)
}
