/*
 * Shows upload documents in a RecyclerView, picking one of three row layouts from each document's
 * result state. getItemViewType maps Success, Error and Loading to view-type ids,
 * onCreateViewHolder inflates the binding for that id, and the holder's bind casts back to that
 * binding and fills it. Row taps go to the listener; while it is null, taps are dropped. List
 * diffs use the shared item callback.
 */
package evvavia.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.DiffCallbacks
import app.ui.shimmer.ButtonListItemBinding
import app.ui.shimmer.SingleLineBadgeItemBinding
import app.ui.shimmer.TwoLineItemBinding
import app.uri.UploadDocument
import ge.bog.shared.IconResourceIds
import ge.bog.shared.PreferenceKeys
import ge.bog.shared.SharedLayouts
import ge.bog.shared.ViewResult

class DocumentAdapter : ListAdapter<UploadDocument, DocumentAdapter.DocumentViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Receives row actions; because every click uses a safe call, leaving this null just makes
     * clicks do nothing.
     */
    var listener: DocumentActionListener? = null

    /**
     * The when has no else branch, so it covers every case of the result type and each item maps
     * to exactly one of the three view types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).result) {
            is ViewResult.Success -> SharedLayouts.successViewType
            is ViewResult.Error -> SharedLayouts.errorViewType
            ViewResult.Loading -> SharedLayouts.loadingViewType
        }
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type gets its own binding class, and the holder's typed accessors depend on
        // this pairing; any other id throws.
        return when (viewType) {
            SharedLayouts.successViewType -> DocumentViewHolder(ButtonListItemBinding.inflate(inflater, parent, false))
            SharedLayouts.errorViewType -> DocumentViewHolder(TwoLineItemBinding.inflate(inflater, parent, false))
            SharedLayouts.loadingViewType -> DocumentViewHolder(SingleLineBadgeItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Keeps the binding as its base type; the accessors below downcast it and fail with an error
     * if the row was inflated for a different state.
     */
    inner class DocumentViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private val errorBinding: TwoLineItemBinding
            get() = binding as? TwoLineItemBinding ?: error("Invalid state")

        private val emptyBinding: SingleLineBadgeItemBinding
            get() = binding as? SingleLineBadgeItemBinding ?: error("Invalid state")

        private val itemBinding: ButtonListItemBinding
            get() = binding as? ButtonListItemBinding ?: error("Invalid state")

        fun bind(uploadDocument: UploadDocument) {
            // Branches on the same result check as getItemViewType, so each branch reads the
            // binding that was inflated for that state. Listeners are set again on every bind
            // because recycled holders are reused for other items, and each set replaces the
            // previous listener.
            when (uploadDocument.result) {
                is ViewResult.Success -> itemBinding.run {
                    textItem.text = uploadDocument.fileName
                    textItem.setOnClickListener {
                        listener?.onSelect(uploadDocument)
                    }
                    button.setOnClickListener {
                        listener?.onRemove(uploadDocument)
                    }
                }
                is ViewResult.Error -> errorBinding.run {
                    textItem.text = uploadDocument.fileName
                    // Error rows replace the title with the error text, tinted with the error
                    // colour from resources.
                    textItem.title = buildSpannedString {
                        color(ContextCompat.getColor(root.context, IconResourceIds.errorTextColor)) {
                            append(root.context.getString(PreferenceKeys.errorText))
                        }
                    }
                    textItem.setOnClickListener {
                        listener?.onSelect(uploadDocument)
                    }
                    // Only error rows offer details, and only through the icon.
                    icon.setOnClickListener {
                        listener?.onDetails(uploadDocument)
                    }
                }
                ViewResult.Loading -> emptyBinding.run {
                    textItem.text = uploadDocument.fileName
                    textItem.setOnClickListener {
                        listener?.onSelect(uploadDocument)
                    }
                    // Loading rows keep the badge but give it a transparent background.
                    statusBadge.run {
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }
}
