package app.utils

import android.app.Activity

/**
 * Height of the display the activity is shown on, in pixels.
 */
fun Activity.screenHeight(): Int = resources.displayMetrics.heightPixels
