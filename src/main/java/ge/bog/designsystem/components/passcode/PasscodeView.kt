/*
 * Keeps a count of entered digits and a PasscodeState, and renderDots turns that pair into the
 * backgrounds of four dot views. Adding and removing digits only changes the count; showError,
 * showSuccess, showLoading and reset go through setState, which also shows the spinner for LOADING
 * and then calls the state listener. The view stores no digits, only how many there are.
 */
package ge.bog.designsystem.components.passcode

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import ge.bog.businessbank.R

/**
 * A passcode entry indicator: a title over a row of dots, one filled per entered digit. It shows
 * the error, success and loading states; an error clears the dots and returns to normal on the
 * next digit. Every state change is reported to the state listener.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The drawable a filled dot uses in each state; LOADING keeps the normal filled dot and shows
     * the spinner instead.
     */
    enum class PasscodeState(@DrawableRes val filledDot: Int) {
        NORMAL(R.drawable.ds_passcode_dot_filled),
        ERROR(R.drawable.ds_passcode_dot_error),
        SUCCESS(R.drawable.ds_passcode_dot_success),
        LOADING(R.drawable.ds_passcode_dot_filled)
    }

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    private val dotsRow = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
    private val loader = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    /**
     * Stays between 0 and LENGTH: addDigit stops counting at 4 and removeDigit at 0.
     */
    private var digits = 0
    private var state = PasscodeState.NORMAL
    private var stateListener: ((PasscodeState) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val density = resources.displayMetrics.density
        val dotSize = (14 * density).toInt()
        val spacing = (8 * density).toInt()
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        repeat(LENGTH) {
            dotsRow.addView(View(context), LayoutParams(dotSize, dotSize).apply {
                marginStart = spacing
                marginEnd = spacing
            })
        }
        addView(dotsRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing * 2 })
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing * 2 })
        renderDots()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setStateChangedListener(listener: ((PasscodeState) -> Unit)?) {
        stateListener = listener
    }

    /**
     * Fills the next dot; after an error the entry starts again from the first dot.
     */
    fun addDigit() {
        // A digit after an error starts a new entry: the count drops to 0 before this digit is
        // added, so it fills the first dot.
        if (state == PasscodeState.ERROR) {
            digits = 0
            setState(PasscodeState.NORMAL)
        }
        if (digits < LENGTH) digits++
        renderDots()
    }

    fun removeDigit() {
        // Leaves the state as it is; in ERROR every dot keeps the error look whatever the count.
        if (digits > 0) digits--
        renderDots()
    }

    fun showError() = setState(PasscodeState.ERROR)

    fun showSuccess() = setState(PasscodeState.SUCCESS)

    fun showLoading() = setState(PasscodeState.LOADING)

    /**
     * Empties the dots and returns to the normal state.
     */
    fun reset() {
        digits = 0
        setState(PasscodeState.NORMAL)
    }

    private fun setState(newState: PasscodeState) {
        state = newState
        loader.visibility = if (newState == PasscodeState.LOADING) View.VISIBLE else View.GONE
        renderDots()
        // Called on every setState, including a repeat of the current state, and only after the
        // dots are redrawn.
        stateListener?.invoke(newState)
    }

    private fun renderDots() {
        for (i in 0 until dotsRow.childCount) {
            // ERROR fills every dot; otherwise the first digits dots are filled. With digits = 2
            // in NORMAL, dots 0 and 1 use the filled drawable and dots 2 and 3 the empty one.
            val filled = i < digits || state == PasscodeState.ERROR
            dotsRow.getChildAt(i).setBackgroundResource(if (filled) state.filledDot else R.drawable.ds_passcode_dot_empty)
        }
    }

    companion object {
        private const val LENGTH = 4
    }
}
