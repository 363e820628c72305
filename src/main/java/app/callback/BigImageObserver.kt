/*
 * Property delegate holding an ImageSource? for a TimerBinding, loading each changed value into
 * its animation view with BigImagePlaceholder.
 */
package app.callback

import app.tint.setImage
import app.tint.ImageSource
import app.ui.binding5.TimerBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BigImageObserver(
    initialValue: ImageSource?,
    private val binding: TimerBinding,
) : ObservableProperty<ImageSource?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ImageSource?,
        newValue: ImageSource?
    ) {
        // Equality check skips reassigning an equal source; the constructor's initial value is
        // never loaded, because afterChange runs only on assignment.
        if (oldValue != newValue) {
            binding.animation.setImage(newValue, BigImagePlaceholder)
        }
    }
}
