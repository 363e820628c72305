/*
 * A RecyclerView adapter showing a list of label and value string pairs, one two-line row per
 * pair. Assigning items replaces the whole list and redraws every row; each row is inflated from
 * TwoLineListItemBinding and filled in bind.
 */
package ge.bog.packages.presentation.checkout

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding3.TwoLineListItemBinding

import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class TwoLineItemAdapter : RecyclerView.Adapter<TwoLineItemAdapter.TwoLineItemViewHolder>() {

    /**
     * Fires after every assignment to items, even of an equal list, and redraws all rows.
     */
    private val itemsDelegate = Delegates.observable(listOf<Pair<String, String>>()) { property, oldValue, newValue ->
        notifyDataSetChanged()
    }
    var items: List<Pair<String, String>> by itemsDelegate

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TwoLineItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoLineItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = TwoLineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TwoLineItemViewHolder(binding)
    }

    class TwoLineItemViewHolder(private val binding: TwoLineListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<String, String>) {
            // The first element becomes the title, the second the body text.
            val (label, value) = item
            binding.textItem.apply {
                title = label
                text = value
            }
        }
    }
}
