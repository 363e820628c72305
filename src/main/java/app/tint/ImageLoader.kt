package app.tint

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Small view helpers used where no extension is imported: loading an image source into an image
 * view, reading colours and drawables, and converting dp to pixels.
 */
object ImageLoader {

    /** Shows [source] in [imageView]; null clears it. */
    fun load(imageView: ImageView, source: ImageSource?) {
        imageView.setImage(source)
    }

    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour a colour resource or a theme attribute stands for in [context]. */
    @ColorInt
    fun resolveColor(context: Context, colorId: Int): Int = extensions.resolveColor(context, colorId)

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /** [value] dp in pixels at the screen density, truncated: 10 dp at density 2.625 is 26 px. */
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()
}
