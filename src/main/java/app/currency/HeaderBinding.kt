package app.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CurrencyCardBinding
import currency3.CurrencyRate

/**
 * The exchange-rate list: one currency card per rate (name, official rate, buy and sell rates and
 * the change badge). Tapping a card reports its rate to the listener set with setOnRateClick.
 */
class HeaderBinding : ListAdapter<CurrencyRate, HeaderBinding.RateViewHolder>(RateDiff) {

    /**
     * Null until a listener is set; taps made before then do nothing.
     */
    private var onRateClick: ((CurrencyRate) -> Unit)? = null

    fun setOnRateClick(listener: (CurrencyRate) -> Unit) {
        onRateClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder =
        RateViewHolder(CurrencyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RateViewHolder(private val binding: CurrencyCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(rate: CurrencyRate) {
            binding.currencyCard.apply {
                currencyName = rate.currencyName
                currencyBadge.setBadgeTitle(rate.currency)
                this.rate = rate.rate.toFloat()
                buyRate = rate.buyRate.toFloat()
                sellRate = rate.sellRate.toFloat()
                // An upward change is shown with its plus sign; a downward one keeps its minus.
                rateChangeBadge.text = if (rate.rateChange.signum() > 0) {
                    "+${rate.rateChange.toPlainString()}"
                } else {
                    rate.rateChange.toPlainString()
                }
                setOnClickListener { onRateClick?.invoke(rate) }
            }
        }
    }

    private object RateDiff : DiffUtil.ItemCallback<CurrencyRate>() {
        override fun areItemsTheSame(oldItem: CurrencyRate, newItem: CurrencyRate): Boolean =
            oldItem.currency == newItem.currency

        override fun areContentsTheSame(oldItem: CurrencyRate, newItem: CurrencyRate): Boolean =
            oldItem == newItem
    }
}
