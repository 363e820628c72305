/*
 * Activity extensions for the status bar, the soft keyboard, window focus and opening links in a
 * custom tab. Keyboard visibility is inferred from height changes of a given view, seen by a
 * global layout listener. fadeViewsOnKeyboard builds on that detector to hide views while the
 * keyboard is up and to show or fade them back once it closes. Both return a GlobalLayoutRemover
 * built from the view, its observer and the listener.
 */
package app.ui.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common.ThemeController
import logging.Logger

fun Activity.fadeViewsOnKeyboard(root: View, animate: Boolean, vararg targetViews: View): GlobalLayoutRemover =
    observeKeyboardVisibility(root) { isKeyboardVisible ->
        targetViews.forEach { view ->
            if (animate) view.animate().cancel()

            when {
                isKeyboardVisible -> view.isVisible = false
                animate -> {
                    // A hidden view starts from alpha 0 so it fades in; a view that is already
                    // visible keeps its current alpha.
                    if (!view.isVisible) view.alpha = 0f
                    view.isVisible = true
                    view.animate()
                        .alpha(1f)
                        .setDuration(100)
                        .withEndAction { view.isVisible = true }
                }
                else -> view.isVisible = true
            }
        }
    }

fun Activity.setLightStatusBar(isDark: Boolean?) {
    // Light status bar appearance is requested only when the screen is not dark; a null isDark
    // falls back to the theme's night mode.
    WindowCompat.getInsetsController(window, window.decorView)?.setAppearanceLightStatusBars(
        !(isDark ?: ThemeController.isNightMode(this))
    )
}

fun Activity.hideKeyboard() {
    // Does nothing when no view has focus.
    currentFocus?.let { view ->
        view.clearFocus()
        hideKeyboard(this, view.windowToken)
    }
}

fun Activity.runWhenWindowFocused(block: () -> Unit) {
    if (hasWindowFocus()) {
        block()
    } else {
        // Without focus the block is posted to the decor view's queue and runs later on the UI
        // thread.
        window.decorView.post(block)
    }
}

fun Activity.observeKeyboardVisibility(
    view: View,
    block: (isKeyboardVisible: Boolean) -> Unit,
): GlobalLayoutRemover {
    // -1 means not measured yet; the first layout pass stores the baseline height.
    var initialHeight = -1
    var previousHeight = -1

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        if (initialHeight == -1) initialHeight = view.height

        // Fires only when the height changes, passing true while the view is shorter than the
        // baseline. With a baseline of 2000, a height of 1200 gives true and a return to 2000
        // gives false. The first pass also fires, with false.
        if (view.height != previousHeight) {
            block(view.height < initialHeight)
        }
        previousHeight = view.height
    }
    return view.viewTreeObserver.run {
        addOnGlobalLayoutListener(listener)
        GlobalLayoutRemover(view, this, listener)
    }
}

/**
 * Throws IllegalArgumentException unless the activity is a FragmentActivity.
 */
val Activity.supportFragmentManager: FragmentManager get() = requireNotNull(this as? FragmentActivity) {
    "Unable to access FragmentManager from this activity."
}.supportFragmentManager

internal fun Activity.openUrlInBrowser(url: String) {
    val customTabsPackages = listOf(
        "com.android.chrome",
        "com.opera.browser",
        "com.sec.android.app.sbrowser",
        "org.mozilla.firefox"
    )

    val config = CustomTabsIntent.Builder()
        .build()

    // Picks the first listed package that is installed and enabled; any lookup exception counts as
    // absent.
    customTabsPackages.firstOrNull {
        try {
            packageManager.getPackageInfo(it, 1)
            val ai: ApplicationInfo = packageManager.getApplicationInfo(it, 0)
            return@firstOrNull ai.enabled
        } catch (e: Exception) {
            return@firstOrNull false
        }
    }.let {
        // With no match the package is null and the system chooses the handler; a missing handler
        // is only logged.
        config.intent.setPackage(it)
        try {
            config.launchUrl(this, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "Browser not found")
        }
    }
}
