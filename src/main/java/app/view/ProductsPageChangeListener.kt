/*
 * Keeps a ViewPager2's height matched to the page the user selects. On each selection,
 * onPageSelected finds that page's view through the pager's inner RecyclerView and posts the
 * resize so it runs after the current layout pass. adjustPagerHeight then measures the page at its
 * current width with unbounded height. It changes the pager's layout height only when that height
 * differs.
 */
package app.view

import android.view.View
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.binding2.ViewPagerBinding

class ProductsPageChangeListener(
    private val binding: ViewPagerBinding
) : ViewPager2.OnPageChangeCallback() {

    // Resizes the pager to the measured height of the selected page
    private fun adjustPagerHeight(view: View, binding: ViewPagerBinding) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (binding.pager.layoutParams.height != view.measuredHeight) {
            binding.pager.updateLayoutParams { height = view.measuredHeight }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // pager[0] is the ViewPager2's first child, cast to RecyclerView. If no view is found for
        // the position, the null result skips the resize entirely.
        val view = (binding.pager[0] as RecyclerView).layoutManager?.findViewByPosition(position)
        view?.post {
            adjustPagerHeight(view, binding)
        }
    }
}
