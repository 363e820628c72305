package ge.bog.shared.helper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.StickyHeaderCallback

/**
 * A vertical LinearLayoutManager that keeps the header of the section at the top pinned while its
 * section scrolls under it; the next header pushes it up as it arrives. The adapter says which
 * positions are headers, and hears when a header is pinned or unpinned, through
 * [StickyHeaderCallback]; with any other adapter it lays out like a plain LinearLayoutManager.
 *
 * The pinned header is an extra child drawn last. It is taken off the RecyclerView around the
 * base class's layout, scroll and position queries, so those only ever see the list's own rows.
 */
class StickyHeaderLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var callback: StickyHeaderCallback? = null
    private var stickyView: View? = null
    private var stickyPosition = RecyclerView.NO_POSITION
    private var detachDepth = 0

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapterCallback(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapterCallback(newAdapter)
    }

    private fun setAdapterCallback(adapter: RecyclerView.Adapter<*>?) {
        val newCallback = adapter as? StickyHeaderCallback
        if (newCallback === callback) {
            return
        }
        // A header bound by the previous adapter is dropped rather than recycled into the new one.
        stickyView?.let { view ->
            callback?.onStickyDetached(view)
            removeView(view)
        }
        stickyView = null
        stickyPosition = RecyclerView.NO_POSITION
        callback = newCallback
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachSticky()
        super.onLayoutChildren(recycler, state)
        attachSticky()
        if (!state.isPreLayout) {
            // The data may have changed under the pinned header: it is bound again, or dropped when
            // its position no longer exists.
            stickyView?.let { view ->
                if (stickyPosition < state.itemCount && callback?.isStickyPosition(stickyPosition) == true) {
                    recycler.bindViewToPosition(view, stickyPosition)
                    measureChildWithMargins(view, 0, 0)
                } else {
                    removeSticky(recycler)
                }
            }
            updateSticky(recycler)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachSticky()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachSticky()
        updateSticky(recycler)
        return scrolled
    }

    override fun findFirstVisibleItemPosition(): Int = withoutSticky { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition(): Int =
        withoutSticky { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition(): Int = withoutSticky { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition(): Int =
        withoutSticky { super.findLastCompletelyVisibleItemPosition() }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int =
        withoutSticky { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int =
        withoutSticky { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        withoutSticky { super.computeVerticalScrollRange(state) }

    private inline fun <T> withoutSticky(block: () -> T): T {
        detachSticky()
        try {
            return block()
        } finally {
            attachSticky()
        }
    }

    /**
     * Nested detach/attach pairs (a position query made inside a layout pass) only take the header
     * off once and put it back with the outermost pair.
     */
    private fun detachSticky() {
        if (detachDepth++ == 0) {
            stickyView?.let { detachView(it) }
        }
    }

    private fun attachSticky() {
        if (--detachDepth == 0) {
            stickyView?.let { attachView(it) }
        }
    }

    /**
     * Pins the header of the first visible row's section. No header is pinned while that header's
     * own row is still fully in place at the top, or when no header precedes the first row.
     */
    private fun updateSticky(recycler: RecyclerView.Recycler) {
        val callback = callback
        val firstChild = firstListChild()
        if (callback == null || firstChild == null) {
            removeSticky(recycler)
            return
        }
        val firstPosition = getPosition(firstChild)
        val headerPosition = (firstPosition downTo 0).firstOrNull { callback.isStickyPosition(it) }
        val headerRowInPlace = headerPosition == firstPosition && getDecoratedTop(firstChild) >= paddingTop
        if (headerPosition == null || headerRowInPlace) {
            removeSticky(recycler)
            return
        }
        if (headerPosition != stickyPosition) {
            removeSticky(recycler)
            val view = recycler.getViewForPosition(headerPosition)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            stickyView = view
            stickyPosition = headerPosition
            callback.onStickyAttached(view)
        }
        layoutSticky(callback)
    }

    private fun firstListChild(): View? {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child != null && child !== stickyView) {
                return child
            }
        }
        return null
    }

    private fun layoutSticky(callback: StickyHeaderCallback) {
        val view = stickyView ?: return
        val height = getDecoratedMeasuredHeight(view)
        var top = paddingTop
        // The first header row below the pinned one pushes it up once it reaches its bottom edge.
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child === view) {
                continue
            }
            val position = getPosition(child)
            if (position > stickyPosition && callback.isStickyPosition(position)) {
                top = minOf(top, getDecoratedTop(child) - height)
                break
            }
        }
        layoutDecoratedWithMargins(view, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(view), top + height)
    }

    private fun removeSticky(recycler: RecyclerView.Recycler) {
        val view = stickyView ?: return
        callback?.onStickyDetached(view)
        removeAndRecycleView(view, recycler)
        stickyView = null
        stickyPosition = RecyclerView.NO_POSITION
    }
}
