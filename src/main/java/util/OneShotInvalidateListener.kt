package util

import android.view.View
import android.view.ViewTreeObserver

/**
 * Calls [onInvalidated] on the first draw of [view] after each [register]; it then unregisters
 * itself, so a later draw calls it again only after a new registration.
 */
class OneShotInvalidateListener(
    private val view: View,
    private val onInvalidated: () -> Unit,
) : ViewTreeObserver.OnPreDrawListener {

    private var registered = false

    fun register() {
        // Registering twice before a draw still calls back once.
        if (registered) return
        registered = true
        view.viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onPreDraw(): Boolean {
        registered = false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        onInvalidated()
        // The draw itself goes ahead.
        return true
    }
}
