/*
 * RecyclerView adapter for the option rows. Each OptionType is bound into an icon list item whose
 * text, icon, text appearance and tint all come from that type's resources, and a tap forwards the
 * type to the adapter's listener. Lists arrive through submitList and are compared with the shared
 * item callback.
 */
package options.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.databinding.ListItemIconBinding

class OptionAdapter : ListAdapter<OptionType, OptionAdapter.OptionViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a row is tapped rather than when it is bound, so a listener assigned after binding
     * still receives later taps.
     */
    var listener: OptionListener? = null

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ListItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(private val binding: ListItemIconBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: OptionAdapter, item: OptionType, view: View) {
            adapter.listener?.onOptionSelected(item)
        }

        fun bind(item: OptionType) {
            with(binding) {
                val context = getRoot().context
                title.text = context.getString(item.textRes)
                icon.setImageResource(item.icon)

                // Set again on every bind, so a recycled holder reports the item it currently
                // shows and not an earlier one.
                itemView.setOnClickListener { onItemClick(this@OptionAdapter, item, it) }

                TextViewCompat.setTextAppearance(title, item.textAppearance)

                // One resolved color tints both the background layer and the icon.
                val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, item.color))
                layer.backgroundTintList = colorStateList
                ImageViewCompat.setImageTintList(icon, colorStateList)
            }
        }
    }
}
