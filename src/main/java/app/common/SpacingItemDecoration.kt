/*
 * Sets horizontal gaps between RecyclerView items, using a spacing that ItemSpacing computes from
 * the item count.
 */
package app.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies spacing to items in RecyclerView.
 *
 *
 * @param spacingProvider Spacing provider.
 */
class SpacingItemDecoration(private val spacingProvider: ItemSpacing) : ItemDecorationBase() {

    override fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        itemCount: Int,
        itemPosition: Int
    ) {
        val spacing = spacingProvider.computeSpacing(itemCount)
        if (itemPosition == 0) {
            outRect.left = spacing / 2
        }
        // Inner edges get full spacing and outer edges get half. For example, spacing 16 with 3
        // items gives item 0 left 8 and right 16, item 1 right 16, and item 2 right 8.
        outRect.right = if (itemPosition == itemCount - 1) spacing / 2 else spacing
    }
}
