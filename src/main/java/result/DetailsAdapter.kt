/*
 * Shows a list of string pairs in a RecyclerView, each row a two-line item with the first value as
 * its title and the second as its text. When a new list is submitted, ListAdapter works out the
 * changed rows with the item callback from DiffCallbacks.
 */
package result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.ui.binding7.TwoLineItemBinding

class DetailsAdapter :
    ListAdapter<Pair<String, String>, DetailsAdapter.DetailsViewHolder>(
        DiffCallbacks.itemCallback()
    ) {

    /**
     * Inflates without attaching to the parent, since RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailsViewHolder =
        DetailsViewHolder(
            TwoLineItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: DetailsViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    class DetailsViewHolder(
        private val binding: TwoLineItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(details: Pair<String, String>) = with(binding.item) {
            setTitle(details.first)
            setText(details.second)
        }
    }
}
