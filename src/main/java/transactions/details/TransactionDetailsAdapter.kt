/*
 * Shows transaction detail rows in a RecyclerView, one two-line item per TransactionDetailsItem.
 * Items arrive through submitList, and DiffCallbacks.itemCallback decides which rows changed. Each
 * holder resolves the title string resource with the view's context and shows the description as
 * given.
 */
package transactions.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.databinding.ListItemTwoLineBinding

class TransactionDetailsAdapter :
    ListAdapter<TransactionDetailsItem, TransactionDetailsAdapter.DetailsViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        return DetailsViewHolder(
            ListItemTwoLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class DetailsViewHolder(
        private val binding: ListItemTwoLineBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TransactionDetailsItem) {
            with(binding.item) {
                setTitle(context.getString(item.title))
                setText(item.description)
            }
        }
    }
}
