/*
 * Base adapter for paged lists that holds data items plus at most one trailing progress or retry
 * row. Subclasses supply the data view holders, while the adapter owns the footer rows. submitPage
 * replaces the list with the page's data and appends a progress row when more pages remain.
 * startLoading puts a retry row in place of the progress row, and tapping retry restores the
 * progress row and calls onErrorRefresh. isLoadingMore blocks repeat startLoading calls until
 * showProgress clears it, and hasMoreItems reports the page flag to LoadMoreScrollListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.common.ViewProperty
import app.ui.shimmer.FrameLayoutBinding
import app.ui.shimmer.PageDescriptionButtonBinding

internal abstract class LoadingListAdapter<T>(
    private val onErrorRefresh: (() -> Unit) = {},
) : ListAdapter<LoadingListAdapter.LoadingListItemType, LoadingListAdapter.BindingViewHolder<T>>(DiffCallbacks.itemCallback()),
    LoadMoreScrollListener.LoadMoreAdapter {

    // It is set in onAttachedToRecyclerView and used only for smooth scrolling, and those scroll
    // calls do nothing while it is null.
    private var recyclerView: RecyclerView? by ViewProperty<RecyclerView?>()
    private var hasMorePages = false
    private var isLoadingMore = false

    sealed class LoadingListItemType {
        object RetryItem : LoadingListItemType()
        object ProgressItem : LoadingListItemType()
        data class DataItem<T>(val data: T) : LoadingListItemType()
    }

    private class LoadingViewHolder<T>(binding: ViewBinding) : BindingViewHolder<T>(binding) {
        override fun onBind(item: T) {}
    }

    // The default of -1 gives every data item one view type; overrides must avoid 100 and 101,
    // which onCreateViewHolder keeps for the footer rows.
    protected open fun getDataItemViewType(item: LoadingListItemType.DataItem<T>, position: Int): Int {
        return -1
    }

    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T>

    private fun onRetryClick(view: View) {
        showProgress()
        onErrorRefresh()
    }

    // Replaces the trailing progress item with a retry item
    fun startLoading(shouldClearOldList: Boolean) {
        if (isLoadingMore) return
        isLoadingMore = true
        // With shouldClearOldList the data rows are dropped too, so the list becomes just the
        // retry row.
        val items = if (shouldClearOldList) listOf() else currentList.filter { it != LoadingListItemType.ProgressItem }

        submitList(items + LoadingListItemType.RetryItem) {
            // This runs after the diff is applied, so lastIndex points at the newly added retry
            // row.
            scrollToLastItem()
        }
    }

    private fun scrollToLastItem() {
        recyclerView?.smoothScrollToPosition(currentList.lastIndex)
    }

    private fun showProgress() {
        isLoadingMore = false
        // Removing any retry row first keeps the list to a single footer row after the progress
        // row is appended.
        val items = currentList.filter { it != LoadingListItemType.RetryItem }
        submitList(items + LoadingListItemType.ProgressItem)
    }

    fun submitPage(list: List<T>, hasMorePages: Boolean) {
        this.hasMorePages = hasMorePages
        val items = mutableListOf<LoadingListItemType>()
        // The first page replaces a list that held only the progress item
        val shouldScrollUp = currentList.size == 1 && currentList.firstOrNull() == LoadingListItemType.ProgressItem
        items.addAll(list.map { LoadingListItemType.DataItem(it) })
        // A progress row is appended only when more pages remain; when hasMorePages is false the
        // list ends at the last data item and hasMoreItems reports false.
        if (hasMorePages && items.lastOrNull() != LoadingListItemType.ProgressItem) {
            items.add(LoadingListItemType.ProgressItem)
        }

        submitList(items) {
            scrollToTopIfNeeded(shouldScrollUp)
        }
    }

    private fun scrollToTopIfNeeded(shouldScroll: Boolean) {
        if (shouldScroll) recyclerView?.smoothScrollToPosition(0)
    }

    override val hasMoreItems: Boolean
        get() = hasMorePages

    // This is final so subclasses cannot reroute the footer rows, and any item that is not a
    // footer row is cast to DataItem.
    final override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            LoadingListItemType.RetryItem -> RefreshItemViewType
            LoadingListItemType.ProgressItem -> ProgressItemViewType
            else -> getDataItemViewType(item as LoadingListItemType.DataItem<T>, position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun clear() {
        submitList(emptyList())
    }

    // Footer rows have nothing to bind, so only data items reach holder.onBind.
    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val item = getItem(position) as? LoadingListItemType.DataItem<T> ?: return
        holder.onBind(item.data)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        return when (viewType) {
            ProgressItemViewType -> LoadingViewHolder<T>(
                FrameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            RefreshItemViewType -> {
                val binding = PageDescriptionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only the retry row gets a click handler, and the progress row is inflated
                // without one.
                binding.actionButton.setOnClickListener(::onRetryClick)
                LoadingViewHolder<T>(binding)
            }
            else -> createDataViewHolder(parent, viewType)
        }
    }

    abstract class BindingViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun onBind(item: T)
    }

    companion object {
        private const val ProgressItemViewType = 100
        private const val RefreshItemViewType = 101
    }
}
