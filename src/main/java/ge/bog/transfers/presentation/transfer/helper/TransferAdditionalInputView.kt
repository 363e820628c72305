/*
 * Hides an extra text input behind a button until the user asks for it. Tapping the button sets
 * showAdditionalInfo to true, and the observable delegate then shows the input and hides the
 * button. Setting the property back to false reverses both.
 */
package ge.bog.transfers.presentation.transfer.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.TransferAdditionalInputBinding
import ge.bog.designsystem.components.input.Input
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TransferAdditionalInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before binding is assigned. This is fine because afterChange only runs on a real
     * assignment after construction. The starting visibility of both views therefore comes from
     * the inflated layout, not from this false.
     */
    var showAdditionalInfo: Boolean by AdditionalInfoVisibilityProperty(false, this)

    private val binding = TransferAdditionalInputBinding.inflate(LayoutInflater.from(context), this)

    val input: Input get() = binding.additionalInfoInput

    init {
        binding.showAdditionalInfoButton.setOnClickListener { showAdditionalInfo = true }
    }

    private class AdditionalInfoVisibilityProperty(
        initialValue: Boolean,
        private val view: TransferAdditionalInputView
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Assigning the value it already holds, such as true twice, changes nothing.
            if (oldValue != newValue) {
                view.binding.additionalInfoInput.isVisible = newValue
                view.binding.showAdditionalInfoButton.isVisible = newValue.not()
            }
        }
    }
}
