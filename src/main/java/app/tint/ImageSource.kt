package app.tint

import androidx.annotation.DrawableRes

/**
 * Where an image comes from: a remote address, a drawable resource, or a drawable already at hand.
 */
sealed class ImageSource {

    /**
     * An image downloaded from [url]; [placeholder] is shown while it loads and [error] when the
     * download fails (nothing is shown when they are null).
     */
    data class UrlImage(
        val url: String,
        val placeholder: ImageSource? = null,
        val error: ImageSource? = null,
        val gradientBackground: android.graphics.drawable.Drawable? = null,
    ) : ImageSource()

    /** A drawable (or colour drawable) resource. */
    data class ColorResSource(@DrawableRes val colorRes: Int) : ImageSource()

    /** A drawable that is already loaded, e.g. the result of an earlier download. */
    data class ThumbnailResultImpl(val drawable: android.graphics.drawable.Drawable) : ImageSource()
}
