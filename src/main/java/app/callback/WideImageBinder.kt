/*
 * Property delegate that loads each newly assigned image source into binding.animation with the
 * wide thumbnail placeholder. Assigning a value equal to the current one does nothing, and the
 * constructor's initial value is never loaded, because afterChange runs only on assignment.
 */
package app.callback

import app.tint.ImageSource
import app.tint.setImage
import app.ui.binding5.LottieIncludeBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WideImageBinder(
    initialValue: ImageSource?,
    private val binding: LottieIncludeBinding
): ObservableProperty<ImageSource?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: ImageSource?, newValue: ImageSource?) {
        if (oldValue != newValue) {
            val image = binding.animation
            image.setImage(newValue, WideThumbnailPlaceholder)
        }
    }
}
