/*
 * Inflates the fixed-button layout into a RelativeLayout and exposes its fixed button, inner
 * container and a RevealTransition built from the separator, action button, fixed button's inner
 * button and first layout. Callers drive the reveal through animationHelper and change the
 * button's type through fixedButtonType.
 */
package ge.bog.shared.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import ui.view.RevealTransition
import app.ui.shimmer.FixedButtonBinding
import fixedbutton.FixedButtonType
import ge.bog.designsystem.components.fixedbutton.FixedButtonView

class RevealScrollButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: FixedButtonBinding
    val fixedButton: FixedButtonView
        get() = binding.fixedButton
    var fixedButtonType: FixedButtonType
        get() = fixedButton.fixedButtonType
        set(value) {
            fixedButton.fixedButtonType = value
            // Requests a new layout pass so this container measures the button again under its new
            // type.
            requestLayout()
        }
    val fixedButtonInnerContainer: ViewGroup
        get() = binding.secondLayout
    val animationHelper: RevealTransition

    init {
        val inflater = LayoutInflater.from(context)
        binding = FixedButtonBinding.inflate(inflater, this)
        // binding must be assigned first because the transition takes its views from it.
        animationHelper = RevealTransition(
            binding.separator,
            binding.actionButton,
            binding.fixedButton.button,
            binding.firstLayout
        )
    }

}
