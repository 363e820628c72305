/*
 * Registers on a RecyclerView to track whether a touch is still down and, when used as a
 * SwipeRefreshLayout's scroll-up callback, claims the child can scroll up then, so pull-to-refresh
 * cannot start mid-touch.
 */
package app.common

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeBlockingTouchListener(recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener(), SwipeRefreshLayout.OnChildScrollUpCallback {

    private var touchInProgress = false

    init {
        recyclerView.addOnItemTouchListener(this)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Down and move set the flag; up or cancel clears it.
        touchInProgress = e.action != MotionEvent.ACTION_UP && e.action != MotionEvent.ACTION_CANCEL
        return super.onInterceptTouchEvent(rv, e)
    }

    override fun canChildScrollUp(
        parent: SwipeRefreshLayout,
        child: View?
    ): Boolean {
        return touchInProgress
    }
}
