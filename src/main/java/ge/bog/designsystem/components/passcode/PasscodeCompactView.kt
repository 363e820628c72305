/*
 * Stacks a numeric password field over a "forgot passcode" link that stays hidden until
 * setShowForgotButton(true). The field masks its digits, and its length filter stops input at
 * PASSCODE_LENGTH characters.
 */
package ge.bog.designsystem.components.passcode

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ge.bog.businessbank.R

/**
 * A passcode field that fits in a form: a masked numeric input of the passcode's length and an
 * optional "forgot passcode" link under it.
 */
class PasscodeCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Caps both typing and pasting at 4 characters; nothing here makes the value reach that
        // length.
        filters = arrayOf(InputFilter.LengthFilter(PASSCODE_LENGTH))
        gravity = Gravity.CENTER
    }

    private val forgotButton = TextView(context).apply {
        setText(R.string.sca_passcode_forgot)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(forgotButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Returns whatever is in the field, which may be empty or shorter than PASSCODE_LENGTH, so a
     * caller has to check the length itself.
     */
    fun getValue(): String = input.text.toString()

    fun clear() {
        input.text = null
    }

    fun setShowForgotButton(show: Boolean) {
        forgotButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setForgotPasswordClickListener(listener: View.OnClickListener?) {
        forgotButton.setOnClickListener(listener)
    }

    companion object {
        const val PASSCODE_LENGTH = 4
    }
}
