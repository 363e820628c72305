/*
 * Glide request step that sets the shared thumbnail placeholder and returns the builder so the
 * caller can keep chaining.
 */
package app.callback

import android.graphics.drawable.Drawable
import app.resources.ImageResources
import com.bumptech.glide.RequestBuilder

internal object ImagePlaceholder : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(setImage: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return setImage.placeholder(ImageResources.thumbnailPlaceholder)
    }
}
