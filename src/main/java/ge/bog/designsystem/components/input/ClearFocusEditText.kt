package ge.bog.designsystem.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

/**
 * An edit text that gives up its focus when the keyboard is closed with the back key, so the
 * cursor does not stay in a field the user has left.
 */
class ClearFocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : BogEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
