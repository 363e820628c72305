/*
 * Shows dispatch types in a RecyclerView, each row a two-line view with the type's name as text
 * and its info text as title. Items arrive through submitList and are diffed with the shared item
 * callback. A row tap forwards its item to onItemClickListener, which the owning sheet sets.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoLineReverseTextBinding
import app.common.DiffCallbacks
import transferinfo.DispatchType

internal class DispatchPickerAdapter :
    ListAdapter<DispatchType, DispatchPickerAdapter.DispatchViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a row is tapped, not when it is bound, so setting it after rows are bound still
     * takes effect. While it is null, taps do nothing.
     */
    var onItemClickListener: ((DispatchType) -> Unit)? = null

    override fun onBindViewHolder(holder: DispatchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DispatchViewHolder {
        val binding = TwoLineReverseTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DispatchViewHolder(binding)
    }

    inner class DispatchViewHolder(private val binding: TwoLineReverseTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DispatchType) {
            binding.textItem.apply {
                text = item.dispatchTypeName
                title = item.dispatchTypeInfoText
            }

            binding.root.setOnClickListener { handleClick(item, it) }
        }

        private fun handleClick(item: DispatchType, view: View) {
            onItemClickListener?.invoke(item)
        }
    }
}
