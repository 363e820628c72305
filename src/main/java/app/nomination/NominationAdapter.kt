/*
 * Shows nomination templates as single-line rows titled with each template's nomination text, and
 * passes a tapped template to the callback given at construction. The list is replaced whole by
 * setItems. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the current list
 * by position.
 */
package app.nomination

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nomination.NominationAdapter.SuggestionViewHolder
import app.transfer3.NominationTemplate
import app.ui.shimmer.SingleLineItemBinding

class NominationAdapter(
    private val onNominationSelected: (NominationTemplate) -> Unit,
) : RecyclerView.Adapter<NominationAdapter.SuggestionViewHolder>() {

    /**
     * Starts empty, so the count is zero until setItems is called.
     */
    private var items: List<NominationTemplate> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bindSuggestion(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleLineItemBinding.inflate(inflater, parent, false)

        return SuggestionViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(templates: List<NominationTemplate>) {
        items = templates
        // Redraws every row instead of working out per-item changes, which is why the lint warning
        // is suppressed.
        notifyDataSetChanged()
    }

    /**
     * Inner so each holder can reach the adapter's onNominationSelected callback.
     */
    inner class SuggestionViewHolder(
        private val binding: SingleLineItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindSuggestion(suggestion: NominationTemplate) {
            binding.textItem.setTitle(suggestion.nomination)
            // The listener captures this suggestion, so rebinding a recycled holder replaces both
            // its title and its click target.
            binding.root.setOnClickListener { onNominationSelected(suggestion) }
        }
    }
}
