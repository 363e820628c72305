package app.common.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import r1.g_2
import r1.k0_2
import r1.l0_2

class WindowInsetsTransitionHandler(
    private val durationMillis: Long = 400,
) : k0_2(), View.OnApplyWindowInsetsListener {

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

    override fun onApplyWindowInsets(view: View, insets: WindowInsets?): WindowInsets {
        // The content view's parent is looked up once and cached for later inset passes.
        val container = contentView
            ?: (view.findViewById<View>(android.R.id.content)?.parent as? ViewGroup)
                .also { contentView = it }

        // Animates only when insets actually change, so repeated equal dispatches do not restart
        // the transition.
        if (container != null && insets != lastInsets) {
            // The transition starts before the insets are applied, capturing the layout change
            // they cause.
            l0_2.a(container, g_2().apply {
                s0(durationMillis)
                u0(DecelerateInterpolator())
            })
            lastInsets = insets
        }

        // Hands the insets back to the view's default handling so padding and children still
        // receive them.
        return view.onApplyWindowInsets(insets)
    }
}
