package common

import android.widget.ImageView
import app.tint.ImageSource
import app.tint.setImage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An [ImageSource] property standing for the image shown in [imageView]: setting it loads the
 * source into the view (null clears it); reading it gives the source last set.
 */
class ImageDelegate(private val imageView: ImageView) : ReadWriteProperty<Any, ImageSource?> {

    private var source: ImageSource? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): ImageSource? = source

    override fun setValue(thisRef: Any, property: KProperty<*>, value: ImageSource?) {
        source = value
        imageView.setImage(value)
    }
}
