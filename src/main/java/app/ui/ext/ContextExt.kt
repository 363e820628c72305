/*
 * Context helpers that unwrap a context to its activity, read the screen size in pixels, tint
 * drawables and hide the soft keyboard; each reads system services or resources from the given
 * context.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Walks down the ContextWrapper chain until an Activity appears; a chain ending in a non-wrapper
 * base, such as an application context, yields null.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context.getScreenSize(): Size {
    // Throws IllegalStateException when no WindowManager is available.
    val wm = ContextCompat.getSystemService(this, WindowManager::class.java)
        ?: throw IllegalStateException("wm == null")

    // API 30 and newer read the current window bounds; older versions read the default display's
    // real metrics, which include system decorations.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        wm.currentWindowMetrics.let {
            Size(
                it.bounds.width(),
                it.bounds.height()
            )
        }
    } else {
        // With no default display, falls back to the system resources' display metrics.
        @Suppress("DEPRECATION")
        val display = wm.defaultDisplay ?: return Size(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )

        @Suppress("DEPRECATION")
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        Size(metrics.widthPixels, metrics.heightPixels)
    }
}

fun Context.tintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableRes)
        ?: throw IllegalArgumentException("drawable == null")

    // mutate() keeps the tint from reaching other drawables loaded from the same resource; wrap()
    // lets tinting work on older API levels.
    return DrawableCompat.wrap(drawable.mutate()).also {
        DrawableCompat.setTint(it, ContextCompat.getColor(this, colorRes))
        DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_ATOP)
    }
}

fun hideKeyboard(context: Context, windowToken: IBinder?) {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A missing input manager makes this a no-op; HIDE_NOT_ALWAYS does not hide a keyboard that
    // was forced open.
    inputManager?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
