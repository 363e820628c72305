/*
 * Maps each ImageSource case to a drawable or, for UrlImage, to its url, returned as Any?.
 */
package app.tint

import android.content.Context
import androidx.core.content.ContextCompat

fun ImageSource.resolve(context: Context): Any? {
    return when (val source = this) {
        is ImageSource.ColorResSource -> ContextCompat.getDrawable(context, source.colorRes)
        is ImageSource.UrlImage -> source.url
        is ImageSource.ThumbnailResultImpl -> source.drawable
    }
}
