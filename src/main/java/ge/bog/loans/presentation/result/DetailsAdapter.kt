/*
 * Shows a list of title and text string pairs in a RecyclerView: the adapter inflates one two-line
 * item per row, and each holder puts the pair's first value into the title and the second into the
 * text.
 */
package ge.bog.loans.presentation.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.ui.binding7.TwoLineItemBinding

/**
 * Rows are diffed with DiffCallbacks.itemCallback() whenever a new list is handed in through
 * submitList.
 */
internal class DetailsAdapter :
    ListAdapter<Pair<String, String>, DetailsAdapter.DetailsViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        return DetailsViewHolder(
            TwoLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal class DetailsViewHolder(private val binding: TwoLineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(details: Pair<String, String>) {
            val (title: String, text: String) = details
            binding.item.apply {
                setTitle(title)
                setText(text)
            }
        }
    }
}
