/*
 * ViewPager2 callback that reports a selected page only once scrolling comes to rest. Selection
 * records the position and marks a settle as pending, and the next idle state delivers it to
 * onPageSettled once.
 */
package app.tint

import androidx.viewpager2.widget.ViewPager2

abstract class PageSettledListener : ViewPager2.OnPageChangeCallback() {
    private var selectedPosition: Int = 0
    private var pendingSettle = false

    override fun onPageScrollStateChanged(state: Int) {
        if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
            // no-op
        } else if (ViewPager2.SCROLL_STATE_IDLE == state) {
            // An idle state with no selection since the last report delivers nothing.
            if (pendingSettle) {
                pendingSettle = false
                onPageSettled(selectedPosition)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        selectedPosition = position
        pendingSettle = true
    }

    abstract fun onPageSettled(position: Int)
}
