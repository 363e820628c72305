/*
 * Binds each currency's name into a badge and its description into the row text. Row taps are
 * reported through a listener that is set after construction.
 */
package currency.calculator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ListItemBadgeBinding
import currency3.Currency

/**
 * The list is read, not copied. The owner changes it and must call a notify method afterwards.
 */
class CurrencyListAdapter(private val currencies: List<Currency>) :
    RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder>() {

    /**
     * Taps are ignored while no listener is set.
     */
    private var onCurrencySelected: ((Currency) -> Unit)? = null

    override fun getItemCount() = currencies.size

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bind(currencies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding =
            ListItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyViewHolder(binding)
    }

    fun setOnCurrencySelectedListener(onCurrencySelected: (Currency) -> Unit) {
        this.onCurrencySelected = onCurrencySelected
    }

    inner class CurrencyViewHolder(private val binding: ListItemBadgeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currency: Currency) {
            binding.currencyBadge.setBadgeTitle(currency.currencyName)
            binding.singleLineText.text = currency.currencyDescription

            binding.root.setOnClickListener {
                // The position is looked up at tap time, so the listener receives whatever list
                // entry is at that row when it is tapped.
                onCurrencySelected?.invoke(currencies[adapterPosition])
            }
        }
    }
}
