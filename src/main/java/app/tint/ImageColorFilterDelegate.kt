/*
 * Write-only delegate that turns an assigned color resource id into a color filter on an
 * ImageView; reading the property throws.
 */
package app.tint

import android.widget.ImageView
import androidx.core.content.ContextCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated("Use ImageDrawableTintDelegateNew with Color param", ReplaceWith("ImageDrawableTintDelegateNew(imageView)"))
class ImageColorFilterDelegate(private val imageView: ImageView) : ReadWriteProperty<Any, Int?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
        throw UnsupportedOperationException()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        try {
            if (value != null) {
                // A null value clears the filter, and so does any exception while resolving the
                // id, such as an unknown resource.
                val color = ContextCompat.getColor(imageView.context, value)
                imageView.setColorFilter(color)
            } else {
                imageView.setColorFilter(null)
            }
        } catch (ex: Exception) {
            imageView.setColorFilter(null)
        }
    }
}
