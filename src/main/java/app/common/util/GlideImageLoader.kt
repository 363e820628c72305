/*
 * Loads Bitmap payloads into an ImageView with Glide, fit-centred, using one resource as both
 * placeholder and error image.
 */
package app.common.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * ImageLoader implementation backed by Glide.
 */
object GlideImageLoader : ImageLoader {

    override fun loadImage(imageView: ImageView, payload: Any?, placeholderResId: Int) {
        // Null or non-Bitmap payloads are ignored, so nothing is loaded.
        if (payload is Bitmap) {
            Glide.with(imageView)
                .load(payload)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fitCenter()
                .into(imageView)
        }
    }
}
