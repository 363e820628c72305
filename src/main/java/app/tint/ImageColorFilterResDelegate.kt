/*
 * Write-only delegate that sets an ImageView's color filter from a ColorSource, resolved with the
 * view's context; reading the property throws.
 */
package app.tint

import android.widget.ImageView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *  Sets color filter for ImageView
 */
class ImageColorFilterResDelegate(private val imageView: ImageView) : ReadWriteProperty<Any, ColorSource?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ColorSource? {
        throw UnsupportedOperationException()
    }

    /**
     * Both a null value and any exception from getRawColor leave the view with no color filter.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorSource?) {
        try {
            if (value != null) {
                val context = imageView.context
                imageView.setColorFilter(value.getRawColor(context))
            } else {
                imageView.setColorFilter(null)
            }
        } catch (ex: Exception) {
            imageView.setColorFilter(null)
        }
    }
}
