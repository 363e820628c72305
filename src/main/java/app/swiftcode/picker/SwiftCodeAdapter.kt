/*
 * Adapter for a paged list of SWIFT codes, with an optional trailing loading row while more pages
 * exist. Callers pass each page to submitItems, which adds it to a private accumulated list (or
 * replaces that list) and hands ListAdapter a fresh copy with the loading marker appended. The
 * load-more scroll listener reads hasMoreItems, and callers read size as the offset for the next
 * page. Rows of both view types use one holder class, and a tap on a code row goes to the
 * listener.
 */
package app.swiftcode.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.EmptyRootBinding
import app.binding2.ThreeLineItemBinding
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.resources.StringRes
import app.swift.SwiftCode

class SwiftCodeAdapter :
    ListAdapter<SwiftCodeAdapter.SwiftCodeListItem, SwiftCodeAdapter.SwiftCodeViewHolder>(DiffCallbacks.itemCallback()),
    LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Stays true until the first submitItems call, so the load-more listener counts the adapter as
     * having more before any data arrives.
     */
    private var hasMore = true

    override val hasMoreItems: Boolean
        get() = hasMore

    companion object {
        private const val SWIFT_CODE_TYPE = 0
        private const val PROGRESS_TYPE = 1
    }

    /**
     * Optional callback for taps; when it is null, clicks on rows do nothing.
     */
    var listener: SwiftCodeListener? = null

    /**
     * Only real code rows are kept here, never the LoadingItem, so pages can be appended without
     * removing a trailing marker first.
     */
    private val items = ArrayList<SwiftCodeListItem>()

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SwiftCodeListItem.SwiftCodeItem -> SWIFT_CODE_TYPE
            SwiftCodeListItem.LoadingItem -> PROGRESS_TYPE
        }
    }

    /**
     * Builds a new list on every call, because ListAdapter ignores a resubmitted instance of the
     * same list. Example: 20 codes with hasMore=true give 21 entries, then 20 more with
     * isClean=false give 41 entries, while size reports 40.
     */
    fun submitItems(data: List<SwiftCode>, isClean: Boolean, hasMore: Boolean) {

        val listItems = ArrayList<SwiftCodeListItem>()

        if (isClean) {
            items.clear()
        }

        items.addAll(
            data.map {
                SwiftCodeListItem.SwiftCodeItem(it)
            }
        )

        listItems.addAll(items)
        if (hasMore) {
            listItems.add(SwiftCodeListItem.LoadingItem)
        }

        submitList(listItems)
        // Set after submitList, so the scroll listener sees the new flag once the list carrying or
        // lacking the loader has been submitted.
        this.hasMore = hasMore
    }

    /**
     * Counts only real codes, leaving out the loading row, so it works as a skip offset for the
     * next page.
     */
    val size: Int
        get() = items.size

    override fun onBindViewHolder(holder: SwiftCodeViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is SwiftCodeListItem.SwiftCodeItem -> {
                holder.bind((item).swiftCode)
            }
            is SwiftCodeListItem.LoadingItem -> {
                holder.bindLoadingItem()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwiftCodeViewHolder {
        return when (viewType) {
            SWIFT_CODE_TYPE ->
                SwiftCodeViewHolder(
                    ThreeLineItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            PROGRESS_TYPE -> SwiftCodeViewHolder(EmptyRootBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException("No such view type")
        }
    }

    /**
     * One holder class serves both view types; bind casts the binding to ThreeLineItemBinding and
     * must only be called on code rows.
     */
    inner class SwiftCodeViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SwiftCode) {
            with((binding as ThreeLineItemBinding).textItem) {

                // A missing code, bank name, city or address is shown as an empty string, so nulls
                // never reach the format strings.
                setTitle(context.getString(StringRes.swiftCodeTitleFormat, item.swiftCode ?: ""))

                setText(item.bankName ?: "")

                setSubtitle(context.getString(StringRes.swiftCodeSubtitleFormat, item.city ?: "", item.address ?: ""))
            }

            binding.root.setOnClickListener {
                handleClick(item, it)
            }
        }

        private fun handleClick(item: SwiftCode, v: View) {
            listener?.onSwiftCodeSelected(item)
        }

        fun bindLoadingItem() {
        }
    }

    /**
     * The sealed hierarchy keeps the when checks in getItemViewType and onBindViewHolder
     * exhaustive.
     */
    sealed class SwiftCodeListItem {
        data class SwiftCodeItem(val swiftCode: SwiftCode) : SwiftCodeListItem()
        object LoadingItem : SwiftCodeListItem()
    }
}
