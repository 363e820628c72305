/*
 * Adds equal gaps between the cells of a multi-column grid. Horizontal space is shared out by
 * column, and vertical space is added above every row but the first.
 */
package app.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Spacing is split across all columns so every inner gap equals horizontalSpacing.
        val spanCount = when (val manager = parent.layoutManager) {
            is GridLayoutManager -> manager.spanCount
            else -> null
        }

        // Throws IllegalStateException for any other layout manager or a single-column grid.
        check(spanCount != null && spanCount > 1) {
            "layoutManager must be a GridLayoutManager and must had 2 or more spanCount"
        }

        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val column = layoutParams.spanIndex
        val index = parent.getChildAdapterPosition(view)

        // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0. Each inner gap is then 30 and the outer edges are 0.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

        if (index >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
