/*
 * Extension helpers: one checks a text view for clickable spans, the other changes a view's
 * visibility with a fade.
 */
package app.view2

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.getSpans

fun TextView.isFullyClickable(): Boolean {
    // Text that isn't spanned gives false.
    val spanned = text as? Spanned
    return spanned
        ?.getSpans<ClickableSpan>(0, spanned.length)
        ?.isNotEmpty() == true
}

fun View.visibilityAnim(value: Int) {
    visibility = value
    if (value == View.VISIBLE) {
        animate().setStartDelay(150L).alpha(1f).setDuration(150L)
    } else {
        // Hiding drops alpha to 0 at once, so the next show fades in from transparent.
        animate().alpha(0f).setDuration(0)
    }
}
