package app.tint

import android.graphics.drawable.Drawable
import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Drawable property standing for the background of [view]; null removes the background.
 */
class BadgeProperty(private val view: View) : ReadWriteProperty<Any, Drawable?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Drawable? = view.background

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Drawable?) {
        view.background = value
    }
}
