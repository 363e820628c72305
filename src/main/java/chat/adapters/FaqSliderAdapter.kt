/*
 * RecyclerView ListAdapter that shows FAQ items as cards, with the question as title and the
 * answer as value, diffing lists with ItemDiffsHolder.defaultDiffCallback. A tap reports the
 * card's adapter position to the registered FaqSliderItemClickListener.
 */
package chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.FaqItem
import ui.binding2.ConstraintCardBinding
import ui.diff.ItemDiffsHolder

class FaqSliderAdapter : ListAdapter<FaqItem, FaqSliderAdapter.FaqViewHolder>(ItemDiffsHolder.defaultDiffCallback()) {
    /**
     * Null until set, so taps before then are ignored.
     */
    private var faqSliderItemClickListener: FaqSliderItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(ConstraintCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setFaqSliderItemClickListener(faqSliderItemClickListener: FaqSliderItemClickListener) {
        this.faqSliderItemClickListener = faqSliderItemClickListener
    }

    inner class FaqViewHolder(private val binding: ConstraintCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faqItem: FaqItem) {
            binding.valueText.text = faqItem.answer
            binding.titleText.text = faqItem.question

            // Set on every bind, replacing the handler left on a recycled view.
            binding.root.setOnClickListener { onFaqClick(this@FaqViewHolder, it) }
        }

        private fun onFaqClick(
            holder: FaqViewHolder,
            view: View
        ) {
            // Passes a position rather than the item. The position can be RecyclerView.NO_POSITION
            // (-1) while the item is being removed.
            faqSliderItemClickListener?.onFaqItemClick(holder.adapterPosition)
        }
    }

}
