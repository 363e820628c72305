/*
 * Animates layout shifts caused by window inset changes on an activity or dialog window. The decor
 * view's inset listener finds the container above android.R.id.content. When the insets differ
 * from the last ones, it starts a ChangeBounds transition of durationMillis. It then lets the view
 * apply the insets itself, so the resulting relayout is animated.
 */
package app.common.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

class WindowInsetsTransitionHandler(
    private val durationMillis: Long = 400,
) : TransitionListenerAdapter(), View.OnApplyWindowInsetsListener {

    private var lastInsets: WindowInsets? = null
    private var contentView: ViewGroup? = null

    /** Attaches the inset listener to the given [activity]. */
    fun attachToActivity(activity: Activity) {
        activity.window?.decorView?.setOnApplyWindowInsetsListener(this)
    }

    /** Attaches the inset listener to the given [dialog]. */
    fun attachToDialog(dialog: Dialog) {
        dialog.window?.decorView?.setOnApplyWindowInsetsListener(this)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The container is cached once found; while it stays null, the lookup repeats on every
        // dispatch.
        val container = contentView
            ?: (view.findViewById<View>(android.R.id.content)?.parent as? ViewGroup)
                .also { contentView = it }

        if (container != null && insets != lastInsets) {
            TransitionManager.beginDelayedTransition(container, ChangeBounds().apply {
                setDuration(durationMillis)
                setInterpolator(DecelerateInterpolator())
            })
            lastInsets = insets
        }

        return view.onApplyWindowInsets(insets)
    }
}
