/*
 * Function object that adds a placeholder image to a Glide request and returns the same builder
 * for chaining.
 */
package app.callback

import android.graphics.drawable.Drawable
import app.resources.ImageResources
import com.bumptech.glide.RequestBuilder

object WideThumbnailPlaceholder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(setImage: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return setImage.placeholder(ImageResources.thumbnail_1_1)
    }
}
