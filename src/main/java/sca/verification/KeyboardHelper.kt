package sca.verification

import android.content.Context
import android.view.View
import app.ui.ext.hideKeyboard

/**
 * Hides the soft keyboard shown for a view of the verification dialog.
 */
internal object KeyboardHelper {

    fun hide(view: View, context: Context) {
        view.clearFocus()
        hideKeyboard(context, view.windowToken)
    }
}
