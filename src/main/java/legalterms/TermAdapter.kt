/*
 * Shows TermItem entries in a RecyclerView, each row being an icon with a localized title and the
 * term's text. ListAdapter compares each submitted list with the previous one through the given
 * item callback and rebinds only the rows that changed.
 */
package legalterms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TermItemBinding
import app.common.DiffCallbacks

class TermAdapter : ListAdapter<TermItem, TermAdapter.TermViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        val term = getItem(position)
        holder.bind(term)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        val termBinding = TermItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TermViewHolder(termBinding)
    }

    class TermViewHolder(
        private val binding: TermItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(term: TermItem) {
            binding.iconImageView.setImageResource(term.iconResId)

            binding.twoLineTextItem.run {
                setTitle(itemView.context.getString(term.titleResId))
                setText(term.text)
            }
        }
    }
}
