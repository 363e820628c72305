/*
 * Displays total items in a staggered grid, each showing a title and a formatted amount with the
 * item's currency. setItems replaces the list and rebinds everything. On each bind the holder
 * decides whether the last item spans the full row and resets the shared formatter's currency
 * prefix before formatting.
 */
package app.totalstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import currency.CurrencyFormatter
import text.format.AmountFormatConfig
import text.format.TextFormatter
import ge.bog.designsystem.components.totalstate.TotalStateView
import app.ui.binding5.DualTextItemBinding

/**
 * [RecyclerView.Adapter] for used to display total state items in grid.
 */
class TotalStateAdapter : RecyclerView.Adapter<TotalStateAdapter.TotalStateViewHolder>() {

    /**
     * One formatter is shared by every holder and mutated on each bind.
     */
    private val formatter: TextFormatter by lazy {
        AmountFormatConfig().apply {
            setPattern("###,##0.00")
        }
    }

    private var items = emptyList<TotalStateView.TotalItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TotalStateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalStateViewHolder {
        return TotalStateViewHolder(
            binding = DualTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Sets items and notifies data set changed.
     */
    fun setItems(items: List<TotalStateView.TotalItem>) {
        this.items = items
        // Rebinds all rows, with no item-level diff.
        notifyDataSetChanged()
    }

    inner class TotalStateViewHolder(private val binding: DualTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(totalState: TotalStateView.TotalItem) {
            // With 5 items the one at position 4 is alone in its row and spans full width; with 4
            // items none does. The cast requires a StaggeredGridLayoutManager.
            val lastHalfFilled = itemCount % 2 == 1 && adapterPosition == itemCount - 1
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = lastHalfFilled
            with(formatter) {
                // Must be set before wrapValue on every bind, because the shared formatter still
                // holds the previous item's currency.
                prefix = " ${CurrencyFormatter.format(totalState.currency)}"
                binding.apply {
                    subtitleText.text = totalState.title
                    titleText.text = formatter.wrapValue(totalState.amount.toString())
                }
            }
        }
    }
}
