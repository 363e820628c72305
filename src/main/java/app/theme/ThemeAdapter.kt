/*
 * Shows theme choices as radio-button rows in a RecyclerView list, diffs submitted lists with a
 * shared item callback, and passes taps to a handler the owner assigns.
 */
package app.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import ui.binding.RadioButtonBinding

class ThemeAdapter : ListAdapter<ThemeItem, ThemeAdapter.ThemeViewHolder>(DiffCallbacks.itemCallback()) {
    /**
     * Read at tap time, so it may be set after rows are bound; taps do nothing while it is null.
     */
    var onItemClick: ((ThemeItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val rowBinding = RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ThemeViewHolder(private val binding: RadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ThemeItem) {
            binding.radioButton.setText(item.titleResId)
            // Set on every bind because recycled holders keep the previous row's checked state.
            binding.radioButton.isChecked = item.isSelected
            binding.root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
