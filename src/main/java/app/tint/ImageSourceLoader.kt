package app.tint

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Shows [source] in this view; a null source clears the view and cancels any download still
 * running for it. [request] adjusts the download request of a URL image (placeholder, transforms);
 * the source's own placeholder and error images are applied after it.
 */
fun ImageView.setImage(
    imageSource: ImageSource?,
    request: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this },
) {
    when (val source = imageSource) {
        null -> {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        }
        is ImageSource.UrlImage -> Glide.with(this)
            .load(source.url)
            .request()
            .withFallbacks(this, source)
            .into(this)
        is ImageSource.ColorResSource -> {
            Glide.with(this).clear(this)
            setImageResource(source.colorRes)
        }
        is ImageSource.ThumbnailResultImpl -> {
            Glide.with(this).clear(this)
            setImageDrawable(source.drawable)
        }
    }
}

private fun <T> RequestBuilder<T>.withFallbacks(view: ImageView, source: ImageSource.UrlImage): RequestBuilder<T> {
    var request = this
    // A gradient stands behind the image while it loads and stays when the download fails.
    source.gradientBackground?.let { request = request.placeholder(it).error(it) }
    source.placeholder?.let { request = request.placeholder(it.toDrawable(view)) }
    source.error?.let { request = request.error(it.toDrawable(view)) }
    return request
}

/** Placeholder and error images are shown without a download, so a URL there shows nothing. */
private fun ImageSource.toDrawable(view: ImageView): android.graphics.drawable.Drawable? = when (this) {
    is ImageSource.ColorResSource -> androidx.core.content.ContextCompat.getDrawable(view.context, colorRes)
    is ImageSource.ThumbnailResultImpl -> drawable
    is ImageSource.UrlImage -> null
}
