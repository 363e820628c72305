/*
 * Shows short toasts over an activity, either the platform default or a custom label coloured by
 * severity. The three severity methods differ only in the colour they pass to showColored, which
 * builds a TextView and sets it as the toast's view. Nothing is kept between calls.
 */
package toast

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt

/**
 * Short messages over an activity: a plain toast, or one coloured by its severity (error, success,
 * warning).
 */
object ToastUtils {

    /**
     * Parsed once, when the object is first used; the strings are #RRGGBB, so the colours are
     * fully opaque.
     */
    private val ERROR_COLOR = Color.parseColor("#C62828")
    private val SUCCESS_COLOR = Color.parseColor("#2E7D32")
    private val WARNING_COLOR = Color.parseColor("#EF6C00")

    fun showToast(activity: Activity, message: CharSequence?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(activity: Activity, message: CharSequence?) {
        showColored(activity, message, ERROR_COLOR)
    }

    fun showSuccess(activity: Activity, message: CharSequence?) {
        showColored(activity, message, SUCCESS_COLOR)
    }

    fun showWarning(activity: Activity, message: CharSequence?) {
        showColored(activity, message, WARNING_COLOR)
    }

    /**
     * White text on a rounded background of the severity colour.
     */
    private fun showColored(activity: Activity, message: CharSequence?, @ColorInt color: Int) {
        // Sizes are given in dp and turned into pixels by the screen density: at density 2.0 the
        // padding is 24 px vertically and 48 px horizontally, and the corner radius is 16 px.
        val density = activity.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val label = TextView(activity).apply {
            text = message
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(padding * 2, padding, padding * 2, padding)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = 8 * density
            }
        }
        Toast(activity).apply {
            duration = Toast.LENGTH_SHORT
            // Setting a custom toast view is deprecated in the platform API, so the warning is
            // suppressed on this one assignment.
            @Suppress("DEPRECATION")
            view = label
        }.show()
    }
}
