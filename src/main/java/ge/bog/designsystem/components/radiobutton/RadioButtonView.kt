package ge.bog.designsystem.components.radiobutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import ge.bog.businessbank.R

/**
 * The design-system radio button: a compound button with the design-system mark.
 */
class RadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        setButtonDrawable(R.drawable.ds_radio_button)
    }
}
