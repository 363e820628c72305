/*
 * Feeds product cards into a RecyclerView by mapping each adapter position through the slider
 * mode's realMapper to an index in items. Replacing items triggers a full refresh. Toggling
 * showAmount sends a payload-only range update that re-applies amount visibility. The attached
 * RecyclerView is held only between attach and detach, so the amount refresh runs only while one
 * is attached.
 */
package app.cardslider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ge.bog.designsystem.components.cardslider.CardSliderView
import ge.bog.designsystem.components.creditcard.CreditCardView
import ge.bog.designsystem.components.productcards.AccountCardView
import ge.bog.designsystem.components.productcards.DepositCardView
import ge.bog.designsystem.components.productcards.LoanCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCard

import app.tint.SliderMode
import tint.doSafely

import app.ui.binding5.AccountCardBinding
import app.ui.binding5.CreditCardBinding
import app.ui.binding5.DepositCardBinding
import app.ui.binding5.LoanCardBinding

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CardSliderAdapter(var slider: SliderMode = SliderMode.SingleItemSliderMode) : RecyclerView.Adapter<CardSliderAdapter.CardViewHolder>() {

    private var recyclerView: RecyclerView? = null

    var productClickListener: CardSliderView.ProductClickListener? = null

    var items: List<BaseCard.CardModel> by ItemsObserver(emptyList(), this)

    var showAmount: Boolean by ShowAmountObserver(true, this)

    /**
     * The reported count is whatever realMapper derives from items.size, and every position passed
     * back in is mapped through getRealPosition.
     */
    override fun getItemCount(): Int =
        slider.realMapper.getRealCount(
            items.size
        )

    /**
     * View types 0 to 3 must match the cases in onCreateViewHolder; any other card model maps to
     * -1, which onCreateViewHolder rejects with an error.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[slider.realMapper.getRealPosition(items.size, position)]) {
            is AccountCardView.Data -> 0
            is CreditCardView.CreditCardModel -> 1
            is DepositCardView.Data -> 2
            is LoanCardView.CardData -> 3
            else -> -1
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Kept so that refreshAll has a list to notify; it is cleared again on detach.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        // Skips binding when items is empty, since the mapped position would have no card to
        // index.
        if (items.isNotEmpty()) {
            holder.bind(items[slider.realMapper.getRealPosition(items.size, position)])
            holder.setAmountVisible(showAmount)
        }
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A bind carrying amountPayload only updates amount visibility; any other bind, including
        // one with an empty payload list, falls through to the full bind above.
        if (payloads.contains(amountPayload)) {
            holder.setAmountVisible(showAmount)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        when (viewType) {
            0 -> AccountCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            1 -> CreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> DepositCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> LoanCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> error("Unsupported view type")
        }.let { CardViewHolder(it) }

    inner class CardViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseCard.CardModel) {
            // The listener is reset on every bind, so a recycled view reports the card it
            // currently shows.
            binding.root.setOnClickListener { productClickListener?.onProductClick(item) }
            // Each cast relies on getItemViewType and onCreateViewHolder having created the
            // binding that matches this card type; a card type missing here is left unbound.
            when (item) {
                is LoanCardView.CardData -> (binding as LoanCardBinding).loanCard.setData(item)
                is DepositCardView.Data -> (binding as DepositCardBinding).card.setData(item)
                is CreditCardView.CreditCardModel -> (binding as CreditCardBinding).card.setCreditCard(item)
                is AccountCardView.Data -> (binding as AccountCardBinding).card.setData(item)
            }
        }

        /**
         * Only account cards react to the flag; other bindings ignore it.
         */
        fun setAmountVisible(show: Boolean) {
            when (binding) {
                is AccountCardBinding -> binding.root.setShowAmount(show)
            }
        }
    }

    private class ItemsObserver(
        value: List<BaseCard.CardModel>,
        private val adapter: CardSliderAdapter
    ) : ObservableProperty<List<BaseCard.CardModel>>(value) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<BaseCard.CardModel>,
            newValue: List<BaseCard.CardModel>
        ) {
            // Any assignment to items, even an equal list, rebinds every position.
            adapter.notifyDataSetChanged()
        }
    }

    private class ShowAmountObserver(
        value: Boolean,
        private val adapter: CardSliderAdapter
    ) : ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Assigning the value the property already holds does nothing, so repeated sets cause
            // no extra rebinds.
            if (oldValue != newValue) {
                adapter.refreshAll()
            }
        }
    }

    private fun refreshAll() {
        // Does nothing while detached. Otherwise it rebinds every position counted by itemCount
        // with amountPayload, so only amount visibility changes.
        recyclerView?.let {
            it.doSafely {
                notifyItemRangeChanged(0, itemCount, amountPayload)
            }
        }
    }

    companion object {
        // Payload that only rebinds the amount visibility of the cards.
        private val amountPayload = Any()
    }
}
