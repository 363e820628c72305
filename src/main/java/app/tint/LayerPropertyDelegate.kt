package app.tint

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A ColorStateList property standing for the background tint of the layer view [layerDrawable];
 * null removes the tint.
 */
class LayerPropertyDelegate(private val layerDrawable: View) : ReadWriteProperty<Any, ColorStateList?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? =
        ViewCompat.getBackgroundTintList(layerDrawable)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
        ViewCompat.setBackgroundTintList(layerDrawable, value)
    }
}
