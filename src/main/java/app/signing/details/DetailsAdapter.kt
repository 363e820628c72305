/*
 * RecyclerView adapter that shows ApplicationField entries as grouped rows, diffed through the
 * shared item callback. Each bind sets the row's top, middle or bottom layer style from its
 * position and its title and text from the field. A long press copies the field's value to the
 * clipboard, with a message that names its key.
 */
package app.signing.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ClipboardHelper
import app.common.DiffCallbacks
import app.signing.ApplicationField
import app.ui.binding.LayerItemBinding
import app.ui.LayerStyle
import app.ui.StringIds

class DetailsAdapter : ListAdapter<ApplicationField, DetailsAdapter.DetailViewHolder>(
    DiffCallbacks.itemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding: LayerItemBinding = LayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DetailViewHolder(private val binding: LayerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returning true marks the long click as handled, so no regular click fires after it.
         */
        private fun copyFieldToClipboard(field: ApplicationField, view: View): Boolean {
            ClipboardHelper.copy(
                view.context, field.value, view.context.getString(StringIds.fieldCopied, field.key)
            )
            return true
        }

        fun bind(field: ApplicationField) {
            // Holders are recycled, so the divider is reset here; a holder last used as the bottom
            // row would otherwise stay hidden.
            binding.divider.visibility = View.VISIBLE
            // Cases are checked in order, so a one-item list matches 0 first and gets TOP style
            // with its divider still visible, never BOTTOM.
            when (adapterPosition) {
                0 -> binding.layerView.setLayerStyle(LayerStyle.TOP)
                currentList.size - 1 -> {
                    binding.layerView.setLayerStyle(LayerStyle.BOTTOM)
                    binding.divider.visibility = View.GONE
                }

                else -> binding.layerView.setLayerStyle(LayerStyle.MIDDLE)
            }
            binding.root.setOnLongClickListener { view -> copyFieldToClipboard(field, view) }
            binding.item.setTitle(field.key)
            binding.item.setText(field.value)
        }
    }
}
