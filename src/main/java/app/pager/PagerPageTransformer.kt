/*
 * Shifts each ViewPager2 page sideways in proportion to its position in the pager.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import resourceids.ViewIds

class PagerPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Offset is -(3 × dimension) × position. For a dimension of 10 px, position 0.5 gives -15
        // px, and the centred page at 0 does not move.
        page.translationX =
            -(page.context.resources.getDimensionPixelSize(ViewIds.viewId) * 3).toFloat() * position
    }
}
