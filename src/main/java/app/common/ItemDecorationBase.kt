/*
 * Calls the abstract getOffsets from RecyclerView's offset callback, adding the adapter's item
 * count and the view's adapter position so subclasses can size edges by position.
 */
package app.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base implementation for common decorations.
 *
 */
abstract class ItemDecorationBase : RecyclerView.ItemDecoration() {

    /**
     * Returns item offsets.
     *
     */
    abstract fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        itemCount: Int,
        itemPosition: Int
    )

    /**
     * Wrapper for **getOffsets**.
     *
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws IllegalStateException when no adapter is set, because the item count cannot be
        // known.
        val adapter = checkNotNull(parent.adapter) { "adapter == null " }
        // The position can be RecyclerView.NO_POSITION (-1) for a view that is being removed.
        getOffsets(
            outRect,
            view,
            parent,
            adapter.itemCount,
            parent.getChildAdapterPosition(view)
        )
    }
}
