/*
 * Delegate that reads and writes an ImageView's image tint list through ImageViewCompat, and
 * passes null straight through.
 */
package app.tint

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageTintListDelegate(
    private val imageView: ImageView,
    imageTintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
) : ReadWriteProperty<Any, ColorStateList?> {

    /**
     * The tint mode is set once, when the delegate is created; it defaults to SRC_IN and later
     * assignments leave it unchanged.
     */
    init {
        ImageViewCompat.setImageTintMode(imageView, imageTintMode)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? {
        return ImageViewCompat.getImageTintList(imageView)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
        ImageViewCompat.setImageTintList(imageView, value)

    }


}
