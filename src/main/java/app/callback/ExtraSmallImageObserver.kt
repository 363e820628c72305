/*
 * Property delegate holding an ImageSource? for a LottieProgressBinding. Each changed value is
 * loaded into its animation view through a placeholder built from the given ExtraSmallSpec.
 */
package app.callback

import app.tint.setImage
import app.tint.ImageSource
import app.ui.binding5.LottieProgressBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ExtraSmallImageObserver(
    initialValue: ImageSource?,
    private val binding: LottieProgressBinding,
    private val spec: ExtraSmallSpec
) : ObservableProperty<ImageSource?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ImageSource?,
        newValue: ImageSource?
    ) {
        // Equal reassignments do nothing. A new ExtraSmallImagePlaceholder is made per change, so
        // it reads spec.cornerRadius() at that time.
        if (oldValue != newValue) {
            binding.animation.setImage(newValue, ExtraSmallImagePlaceholder(spec))
        }
    }
}
