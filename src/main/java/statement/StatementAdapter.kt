/*
 * Lists Money amounts in a RecyclerView, one TitleViewBinding row each. The text is coloured by
 * the sign of the amount, and a divider is drawn under every row except the last.
 */
package statement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import resources.Colors
import app.tint.ColorSource
import app.ui.ext.setVisible
import app.ui.binding5.TitleViewBinding
import app.common.DiffCallbacks
import currency.CurrencyFormatter
import currency.CurrencyProvider
import money.Money

class StatementAdapter : ListAdapter<Money, StatementAdapter.StatementViewHolder>(DiffCallbacks.itemCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatementViewHolder(TitleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        holder.binding.divider.setVisible(position != itemCount - 1)
    }

    class StatementViewHolder(
        val binding: TitleViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(money: Money) {
            binding.titleText.setTextColor(
                ColorSource.AttributeColor(
                    when {
                        // The amount is compared as a double: 12.5 gives POSITIVE, -3 gives
                        // NEGATIVE, and exactly zero falls through to NEUTRAL.
                        money.amount.toDouble() > 0 -> Colors.POSITIVE
                        money.amount.toDouble() < 0 -> Colors.NEGATIVE
                        else -> Colors.NEUTRAL
                    }
                ).getRawColor(binding.root.context)
            )
            binding.titleText.text =
                if (money.amount.toDouble() == 0.0) CurrencyFormatter.format(money.currency) else CurrencyProvider.label(money)
        }
    }
}
