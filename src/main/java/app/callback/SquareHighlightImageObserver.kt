/*
 * Property delegate holding an ImageSource? for an AnimationItemBinding, loading each changed
 * value into animationView with SquareHighlightPlaceholder.
 */
package app.callback

import app.tint.setImage
import app.tint.ImageSource
import app.ui.binding5.AnimationItemBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SquareHighlightImageObserver(
    initialValue: ImageSource?,
    private val binding: AnimationItemBinding,
) : ObservableProperty<ImageSource?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ImageSource?,
        newValue: ImageSource?
    ) {
        // Equal reassignments are skipped; the constructor's initial value is never loaded,
        // because afterChange runs only after an assignment.
        if (oldValue != newValue) {
            binding.animationView.setImage(newValue, SquareHighlightPlaceholder)
        }
    }
}
