/*
 * Makes a touched edit text ask its parent to stop intercepting the gesture.
 */
package app.feedback2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("ClickableViewAccessibility")
fun AppCompatEditText.preventParentTouchIntercept() {
    setOnTouchListener { v, event ->
        // keep the parent from intercepting the touch events
        v.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the edit text's normal handling.
        false
    }
}
