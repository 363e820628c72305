/*
 * Property delegate holding an ImageSource? for a LottieStatusBinding, loading each changed value
 * into its animation view with SquarePlaceholder.
 */
package app.callback

import app.tint.setImage
import app.tint.ImageSource
import app.ui.binding5.LottieStatusBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SquareImageObserver(
    initialValue: ImageSource?,
    private val binding: LottieStatusBinding,
) : ObservableProperty<ImageSource?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ImageSource?,
        newValue: ImageSource?
    ) {
        // Equal reassignments are skipped; the constructor's initial value is never loaded,
        // because afterChange runs only after an assignment.
        if (oldValue != newValue) {
            binding.animation.setImage(newValue, SquarePlaceholder)
        }
    }
}
