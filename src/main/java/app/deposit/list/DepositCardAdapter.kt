/*
 * Shows deposit cards in a RecyclerView list, binding each one to a text-and-image card that
 * forwards clicks. ListAdapter diffs submitted lists with the shared item callback.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder passes the item at that
 * position to its holder.
 */
package app.deposit.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.ui.binding4.TextImageCardBinding
import app.deposit3.DepositCard
import app.tint.ImageSource

class DepositCardAdapter(private val onDepositCardClickListener: OnDepositCardClickListener) :
    ListAdapter<DepositCard, DepositCardAdapter.DepositCardViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onBindViewHolder(holder: DepositCardViewHolder, position: Int) {
        val depositCard = getItem(position)
        holder.bind(depositCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to RecyclerView, which does it itself.
        val binding = TextImageCardBinding.inflate(inflater, parent, false)
        return DepositCardViewHolder(binding)
    }

    inner class DepositCardViewHolder(private val binding: TextImageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A missing icon, product name or title falls back to an empty string. The click listener
         * is set again on each bind, so a recycled holder reports its current card.
         */
        fun bind(depositCard: DepositCard) = with(binding.card) {
            setImage(ImageSource.UrlImage(depositCard.icon.orEmpty()))
            setDescription(depositCard.prodTypeName.orEmpty())
            setText(depositCard.info?.title.orEmpty())
            setOnClickListener { onDepositCardClickListener.onDepositCardClick(depositCard) }
        }
    }

    fun interface OnDepositCardClickListener {
        fun onDepositCardClick(depositCard: DepositCard)
    }
}
