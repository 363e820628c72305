/*
 * Shows string and type pairs as status rows. Each row puts the string as its text and the type,
 * which can be null, on its inflated root view. setItems replaces the whole list at once.
 */
package ui.strength

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.StatusItemBinding
import ge.bog.designsystem.components.list.ListItemType

class StrengthListAdapter internal constructor() :
    RecyclerView.Adapter<StrengthListAdapter.StrengthViewHolder>() {

    private var items: List<Pair<String, ListItemType?>> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrengthViewHolder {
        return StrengthViewHolder(
            StatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: StrengthViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Stores the caller's list without copying it and redraws every row. Later changes to that
     * list appear only after another notify.
     */
    fun setItems(list: List<Pair<String, ListItemType?>>) {
        this.items = list
        notifyDataSetChanged()
    }

    class StrengthViewHolder(private val binding: StatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<String, ListItemType?>) {
            binding.root.setText(item.first)
            binding.root.setType(item.second)
        }
    }
}
