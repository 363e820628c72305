/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with a fixed,
 * density-scaled speed instead of the default one.
 */
package ge.bog.designsystem.components.actionsheetaccountpicker

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLayoutManager protected constructor() : LinearLayoutManager(null) {
    companion object {}

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller = SmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class SmoothScroller(context: Context) : LinearSmoothScroller(
        context
    ) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This returns milliseconds per pixel. At 480 dpi that is 150 / 480 = 0.3125 ms, so
            // scrolling 1000 px takes about 312 ms.
            return 150f / displayMetrics.densityDpi
        }
    }
}
