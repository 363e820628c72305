/*
 * Property delegate holding an ImageSource? for an ActionPanelBinding, loading each changed value
 * into animationView with ImagePlaceholder.
 */
package app.callback

import app.tint.setImage
import app.tint.ImageSource
import app.ui.binding5.ActionPanelBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ImageObserver(
    initialValue: ImageSource?,
    private val binding: ActionPanelBinding
) : ObservableProperty<ImageSource?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ImageSource?,
        newValue: ImageSource?
    ) {
        // Equal reassignments are skipped; the constructor's initial value is never loaded,
        // because afterChange runs only after an assignment.
        if (oldValue != newValue) {
            binding.animationView.setImage(newValue, ImagePlaceholder)
        }
    }
}
