package app.tint

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Drawable property standing for the image shown in [imageView]; null clears the image.
 */
class DrawableDelegate(private val imageView: ImageView) : ReadWriteProperty<Any, Drawable?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Drawable? = imageView.drawable

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Drawable?) {
        imageView.setImageDrawable(value)
    }
}
