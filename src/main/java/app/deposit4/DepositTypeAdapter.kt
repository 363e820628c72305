/*
 * Shows deposit details as two-line rows, one row per (title, text) pair. Each pair's first value
 * is the row title and its second, possibly null, is the body text.
 */
package app.deposit4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.common.DiffCallbacks
import app.ui.binding4.TwoLineListItemBinding

class DepositTypeAdapter : ListAdapter<Pair<String, CharSequence?>, DepositTypeAdapter.DepositTypeViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositTypeViewHolder =
        TwoLineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { DepositTypeViewHolder(it) }

    override fun onBindViewHolder(holder: DepositTypeViewHolder, position: Int) {
        holder.bind(item = getItem(position))
    }

    inner class DepositTypeViewHolder(
        private val binding: TwoLineListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<String, CharSequence?>) = with(binding.textItem) {
            // Enables multiline text so long or styled values are not cut to a single line.
            setMultilineText(true)
            setTitle(item.first)
            setText(item.second)
        }

    }

}
