/*
 * Shows treasury codes in a RecyclerView with a load-more footer for paging. Callers pass each
 * page to submitTreasuryCodes, which adds it to a running list and publishes a fresh snapshot to
 * ListAdapter, adding a footer only after a full page. Each row is a code item or the footer, and
 * the view type chosen in getItemViewType picks the layout in onCreateViewHolder. Clicking a code
 * row passes its code string to clickListener.
 */
package treasury.code.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BaseBinding
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.binding2.EmptyRootBinding
import app.binding2.TwoLineReverseListBinding
import treasury.TreasuryCode

class TreasuryCodeAdapter : ListAdapter<TreasuryCodeAdapter.TreasuryCodeListItem,
        TreasuryCodeAdapter.TreasuryCodeViewHolder>(DiffCallbacks.itemCallback()),
        LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Holds every loaded code row across pages but never the footer, so later pages add to the
     * earlier ones.
     */
    private val items = ArrayList<TreasuryCodeListItem>()

    /**
     * Read on each click rather than when a row is bound, so a listener set later still takes
     * effect.
     */
    var clickListener: ((String?) -> Unit)? = null

    /**
     * Reports more items regardless of what has loaded; the footer's presence is what tracks
     * paging.
     */
    override val hasMoreItems: Boolean
        get() = true

    /**
     * Counts only loaded codes, because the footer lives in the submitted list and not in items.
     */
    val treasuryCodeCount: Int
        get() = items.size

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is TreasuryCodeListItem.TreasuryCodeItem -> 0
        TreasuryCodeListItem.LoadMoreItem -> 1
    }

    /**
     * For example, a first page of 20 gives 20 rows plus the footer, and a next page of 7 gives 27
     * rows and no footer.
     */
    fun submitTreasuryCodes(list: List<TreasuryCode>, clearPrevious: Boolean) {
        val newItems = mutableListOf<TreasuryCodeListItem>()
        if (clearPrevious) {
            items.clear()
        }

        items.addAll(list.map { TreasuryCodeListItem.TreasuryCodeItem(it) })
        // A new list is built on each call, since ListAdapter ignores a resubmitted list instance
        // and would not diff it.
        newItems.addAll(items)

        // A full page means more codes may follow, so a load-more footer is shown
        if (list.size == 20) {
            newItems.add(TreasuryCodeListItem.LoadMoreItem)
        }
        submitList(newItems)
    }

    override fun onBindViewHolder(holder: TreasuryCodeViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is TreasuryCodeListItem.TreasuryCodeItem -> {
                holder.bind(item.treasuryCode)
            }
            is TreasuryCodeListItem.LoadMoreItem -> {
                holder.bindFooter()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasuryCodeViewHolder {
        val binding: BaseBinding
        return when (viewType) {
            0 -> {
                binding = TwoLineReverseListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TreasuryCodeViewHolder(binding)
            }
            1 -> {
                binding = EmptyRootBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TreasuryCodeViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("No such view type")
            }
        }
    }

    inner class TreasuryCodeViewHolder(
        private val binding: BaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(treasuryCode: TreasuryCode?) {
            // The cast holds only for holders made with view type 0, which is the only type
            // onBindViewHolder sends here.
            val item = (binding as TwoLineReverseListBinding).textItem
            // A null code leaves the row's text unset, but it stays clickable and reports null.
            treasuryCode?.let {
                item.setText(it.code)
                item.setTitle(it.description)
            }
            binding.getRoot().setOnClickListener{ view->handleClick(this@TreasuryCodeAdapter,treasuryCode,view)}
        }

        /**
         * The footer layout has nothing to fill in.
         */
        fun bindFooter() {

        }

        private fun handleClick(adapter: TreasuryCodeAdapter, data: TreasuryCode?, view: View){
            val clickListener = adapter.clickListener
            clickListener?.invoke(data?.code)
        }

    }

    /**
     * Being sealed keeps the when checks over item kinds exhaustive.
     */
    sealed class TreasuryCodeListItem {
        data class TreasuryCodeItem(val treasuryCode: TreasuryCode?) : TreasuryCodeListItem()
        object LoadMoreItem : TreasuryCodeListItem()
    }

    companion object
}
