package app.tint

import android.os.Parcelable
import app.common.ParcelValueHelper
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.WriteWith

/**
 * Where an image comes from: a remote address, a drawable resource, or a drawable already at hand.
 */
sealed class ImageSource : Parcelable {

    /**
     * An image downloaded from [url]; [placeholder] is shown while it loads and [error] when the
     * download fails (nothing is shown when they are null). A parcel keeps no [gradientBackground].
     */
    @Parcelize
    data class UrlImage(
        val url: String,
        val placeholder: ImageSource? = null,
        val error: ImageSource? = null,
        val gradientBackground: @WriteWith<ParcelValueHelper> android.graphics.drawable.Drawable? = null,
    ) : ImageSource()

    /** A drawable (or colour drawable) resource. */
    @Parcelize
    data class ColorResSource(@DrawableRes val colorRes: Int) : ImageSource()

    /** A drawable that is already loaded, e.g. the result of an earlier download. */
    @Parcelize
    data class ThumbnailResultImpl(val drawable: @RawValue android.graphics.drawable.Drawable) : ImageSource()
}
