/*
 * Scroll listener that calls onLoadMore when a downward scroll reaches the bottom of a list and
 * shouldLoadMore agrees.
 */
package app.common

import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && shouldLoadMore(recyclerView)) {
            onLoadMore()
        }
    }

    protected open fun shouldLoadMore(recyclerView: RecyclerView): Boolean {
        // False unless the adapter implements LoadMoreAdapter and reports more items.
        return (recyclerView.adapter as? LoadMoreAdapter)?.hasMoreItems ?: false
    }

    protected abstract fun onLoadMore()

    interface LoadMoreAdapter {
        val hasMoreItems: Boolean
    }
}
