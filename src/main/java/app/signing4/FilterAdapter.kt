/*
 * Shows payment recipients as single-line rows, each with its display name, and reports a tapped
 * row through an optional callback. Lists are compared with a shared item callback, so submitting
 * a new list updates only the rows that changed.
 */
package app.signing4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.signing.PaymentRecipient
import app.ui.binding.SingleLineItemBinding

class FilterAdapter : ListAdapter<PaymentRecipient, FilterAdapter.FilterViewHolder>(DiffCallbacks.itemCallback()) {

    var onItemClick: ((PaymentRecipient) -> Unit)? = null

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = SingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(private val binding: SingleLineItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listItem: PaymentRecipient) {
            binding.item.text = listItem.displayName
            // The listener captures the item bound here, so a recycled holder reports its newest
            // item; a null onItemClick makes taps do nothing.
            binding.root.setOnClickListener { onItemClick?.invoke(listItem) }
        }
    }
}
