package util

import android.view.View

/**
 * Defers work to a view's message queue, so it runs after the layout and draw already pending.
 */
object ViewPoster {

    fun post(view: View, action: () -> Unit) {
        view.post(action)
    }
}
