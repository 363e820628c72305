/*
 * Shows bulk-signing document lines as a paged RecyclerView list, with ListAdapter computing row
 * changes from each submitted list. Callers feed each page through submitLines, which either
 * replaces or extends the list and decides whether more pages may follow; the load-more scroll
 * listener reads that decision through hasMoreItems. Rows come in two kinds, a document row and a
 * loading row, and the view type numbers must agree in getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Tapping a document row opens the details screen for its line.
 */
package ge.bog.signing.presentation.bulk.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.FrameBinding
import app.ui.binding.ListItemBinding
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import currency.CurrencyFormatter
import text.format.AmountFormatConfig
import text.format.TextFormatter
import ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsActivity
import app.signing.SigningBulkDocumentDetails

class SigningBulkDocumentsAdapter : ListAdapter<
    SigningBulkDocumentsAdapter.DocumentToSignListItem,
    SigningBulkDocumentsAdapter.DocumentViewHolder>(
    DiffCallbacks.itemCallback()
), LoadMoreScrollListener.LoadMoreAdapter {
    /**
     * One formatter shared by all holders; each bind overwrites its prefix before formatting, so
     * no row keeps another's currency.
     */
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig()
    }

    /**
     * Starts true, so paging stays open until a page reports the end.
     */
    private var hasMore: Boolean = true
    override val hasMoreItems: Boolean get() = hasMore

    fun submitLines(
        items: List<SigningBulkDocumentDetails.Line>,
        clearPrevious: Boolean,
    ) {
        // An empty next page ends paging and keeps the current list; an empty first page
        // (clearPrevious) goes on to clear it.
        if (items.isEmpty() && !clearPrevious) {
            hasMore = false
            return
        }
        hasMore = true
        val mapped: List<DocumentToSignListItem> = items.map { DocumentToSignListItem.DocumentItem(it) }
        // A page of 20 lines leaves paging open; a page of 7 lines closes it.
        if (items.size < 20) {
            hasMore = false
        } else {
            mapped + DocumentToSignListItem.LoadingItem
        }

        // Appending builds a new list from currentList, so ListAdapter diffs old against new.
        if (clearPrevious) {
            submitList(mapped)
        } else {
            submitList(currentList + mapped)
        }
        if (clearPrevious) {
            notifyDataSetChanged()
        }
    }

    /**
     * A document row's line may be null; the loading row carries no data.
     */
    sealed class DocumentToSignListItem {
        data class DocumentItem(val line: SigningBulkDocumentDetails.Line?) : DocumentToSignListItem()
        object LoadingItem : DocumentToSignListItem()
    }

    /**
     * Inner so bind can reach amountFormatter; typed as ViewBinding because one holder class
     * serves both layouts.
     */
    inner class DocumentViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DocumentToSignListItem.DocumentItem) {
            binding.root.setOnClickListener { openDetails(item, this, it) }
            // The cast holds only for view type 0, the only type onBindViewHolder sends here.
            val listItemBinding = binding as ListItemBinding
            listItemBinding.item.apply {
                // The first field in list order whose name matches either value wins; no match or
                // a null line sets null.
                setTitle(item.line?.fields?.find { it?.fieldName in listOf("NOMINATION", "ADDITIONALINFO") }?.fieldValue)
                setText(item.line?.fields?.find { it?.fieldName in listOf("BENEF_NAME", "RECIPNAME") }?.fieldValue)
            }

            // The currency prefix is a space plus the formatted CCY field value.
            listItemBinding.title.text = amountFormatter.apply {
                prefix = (" ${CurrencyFormatter.format(item.line?.fields?.find { it?.fieldName == "CCY" }?.fieldValue)}")
            }.wrapValue(item.line?.amount.toString())
        }

        /**
         * The loading row needs no data and shows its layout as inflated.
         */
        fun bindLoading() {
        }
        private fun openDetails(
            item: DocumentToSignListItem.DocumentItem,
            holder: DocumentViewHolder,
            view: View
        ) {
            val line = item.line
            // A null line makes the tap do nothing.
            if (line != null) {
                SigningBulkDocumentsDetailsActivity.start(holder.binding.root.context, line)
            }
        }
    }


    /**
     * These numbers must match the cases in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DocumentToSignListItem.DocumentItem -> 0
        is DocumentToSignListItem.LoadingItem -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = when (viewType) {
            0 -> ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Any other view type throws.
            1 -> FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw IllegalStateException("No such view type")
        }
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> holder.bind(getItem(position) as DocumentToSignListItem.DocumentItem)
            1 -> holder.bindLoading()
        }
    }

    companion object

}
