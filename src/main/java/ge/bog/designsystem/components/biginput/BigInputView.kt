package ge.bog.designsystem.components.biginput

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * A large centred amount field with no frame, for entering one sum on a screen of its own.
 */
class BigInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The field itself, for listeners, filters and focus. */
    val textInput: EditText = EditText(context).apply {
        gravity = Gravity.CENTER
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
    }

    init {
        addView(textInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Replaces the field's text and puts the cursor after it. */
    fun setText(text: CharSequence) {
        textInput.setText(text)
        textInput.setSelection(textInput.text.length)
    }
}
