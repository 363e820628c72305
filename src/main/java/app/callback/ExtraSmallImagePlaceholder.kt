/*
 * Glide request step for ExtraSmall images that adds the shared thumbnail placeholder and a
 * RoundedCorners transform whose radius comes from the held spec.
 */
package app.callback

import android.graphics.drawable.Drawable
import app.resources.ImageResources
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal class ExtraSmallImagePlaceholder(
    val spec: ExtraSmallSpec,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(setImage: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return setImage
            .placeholder(ImageResources.thumbnailPlaceholder)
            .transform(RoundedCorners(spec.cornerRadius()))
    }
}
