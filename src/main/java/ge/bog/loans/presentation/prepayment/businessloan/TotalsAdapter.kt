/*
 * Shows loan totals in a RecyclerView, one row per total with a title and an amount formatted in
 * the adapter's currency, and any subtotals listed as lines under that row. The scroll parent
 * found when the adapter attaches is given to each newly created row as its transition view.
 * setItems swaps the whole list and redraws every row.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hilt.loans.AmountFormatter
import app.ui.binding6.DropdownSmallTextItemBinding
import app.ui.ext.findScrollParent
import app.ui.ext.requireBottomView
import app.ui.ext.requireMiddleView
import app.ui.ext.requireRightView
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView
import ge.bog.designsystem.components.list.TwoLineTextItem

internal class TotalsAdapter(
    private val ccy: String
) : RecyclerView.Adapter<TotalsAdapter.TotalViewHolder>() {

    private var items: List<LoanDetailTotal> = emptyList()
    /**
     * Null before attach and after detach, so rows created during those times get no transition
     * view.
     */
    private var scrollView: ViewGroup? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TotalViewHolder, position: Int) {
        holder.bind(items[position], ccy)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DropdownSmallTextItemBinding.inflate(inflater, parent, false)

        binding.root.transitionView = scrollView

        return TotalViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<LoanDetailTotal>) {
        this.items = data
        // Full refresh, because the list is replaced as a whole with no diffing.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        scrollView = recyclerView.findScrollParent()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scrollView = null
    }

    class TotalViewHolder(
        private val binding: DropdownSmallTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(total: LoanDetailTotal, ccy: String) {

            // Rows are recycled, so subtotal lines from a previous binding are cleared before new
            // ones are added below.
            binding.root.requireBottomView<SingleLineSmallTextLinearView>().clearItems()
            binding.root.requireMiddleView<TwoLineTextItem>().apply {
                setTitle(context.getString(total.item.textRes))
                setText(AmountFormatter.formatAmount(total.totalValue, ccy))
            }

            // Only totals that have subtotals react to clicks and show the right-side view;
            // otherwise that view is GONE and takes no space.
            binding.root.setClickable(total.subTotals.isNotEmpty())
            binding.root.requireRightView<View>().setVisibility(if (total.subTotals.isNotEmpty()) View.VISIBLE else View.GONE)

            val bottom = binding.root.requireBottomView<SingleLineSmallTextLinearView>()
            total.subTotals.forEach {
                bottom.addItem(
                    it.name,
                    AmountFormatter.formatAmount(it.amount, ccy),
                )
            }

        }
    }
}
