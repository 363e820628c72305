/*
 * Shows loan applications in a paged list. The adapter keeps its own running list of application
 * rows, and each submitApplications call either replaces or extends that list before handing a
 * fresh copy to ListAdapter for diffing. A trailing load-more row is added only when the latest
 * page came back full. That row uses a separate placeholder layout.
 */
package app.applications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.loan3.ApplicationModel
import app.ui.shimmer.FrameBinding
import ui.binding4.TwoLineItemBinding
import util.FormatDelegates

class ApplicationsAdapter :
    ListAdapter<ApplicationsAdapter.ListItem, ApplicationsAdapter.ApplicationViewHolder>(DiffCallbacks.itemCallback()),
    LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Holds only application rows, never the load-more row. That makes applicationCount equal to
     * the number of applications loaded so far, and the fragment passes it as the next page's skip
     * offset.
     */
    private val items = mutableListOf<ListItem>()

    var onItemClick: ((ApplicationModel) -> Unit)? = null

    val applicationCount: Int
        get() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is ListItem.ApplicationItem) VIEW_TYPE_APPLICATION else VIEW_TYPE_LOADING
    }

    /**
     * Example with page size 20: after 20 loaded items, a second page of 20 with needClear false
     * gives 40 rows plus a load-more row. A page of 7 instead gives 27 rows and no load-more row.
     */
    fun submitApplications(data: List<ApplicationModel>, needClear: Boolean) {
        val updatedItems = mutableListOf<ListItem>()

        if (needClear) {
            items.clear()
        }

        items += data.map { ListItem.ApplicationItem(it) }
        updatedItems += items

        // a full page means more items may follow
        if (data.size == ApplicationsViewModel.APPLICATIONS_PAGE_SIZE) {
            updatedItems += ListItem.LoadMoreItem
        }

        submitList(updatedItems)
    }

    override fun onBindViewHolder(holder: ApplicationViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.ApplicationItem -> holder.bind(item.application)
            is ListItem.LoadMoreItem -> holder.bindLoadMore()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationViewHolder {
        return when (viewType) {
            VIEW_TYPE_APPLICATION -> {
                val binding = TwoLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val binding = FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolder(binding)
            }

            else -> error("No such view type")
        }
    }

    /**
     * Returns true whatever the adapter holds, independent of the last page's size.
     */
    override val hasMoreItems: Boolean get() = true

    sealed class ListItem {
        data class ApplicationItem(val application: ApplicationModel) : ListItem()
        object LoadMoreItem : ListItem()
    }

    /**
     * One holder type serves both row kinds. bind casts the binding to TwoLineItemBinding, so it
     * may only be called on holders created for VIEW_TYPE_APPLICATION.
     */
    inner class ApplicationViewHolder(private val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(application: ApplicationModel) = with(binding as TwoLineItemBinding) {
            twoLineItem.setTitle(application.appProductDescKey)
            twoLineItem.setText(application.appTypeDescription)
            titleView.text = DATE_FORMATTER.format(application.runDate)
            root.setOnClickListener { onItemClick?.invoke(application) }
        }

        fun bindLoadMore() = Unit
    }

    companion object {

        private const val VIEW_TYPE_APPLICATION = 0
        private const val VIEW_TYPE_LOADING = 1

        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd. MMM. yyyy")
    }
}
