/*
 * Converts dp and pixels by system display density, truncating; at density 1.5, 10f.dpToPx() is
 * 15.
 */
package app.ui.ext

import android.content.res.Resources

fun Float.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density

    return (this * density).toInt()
}

fun Float.pxToDp(): Int {
    val density = Resources.getSystem().displayMetrics.density

    return (this / density).toInt()
}
