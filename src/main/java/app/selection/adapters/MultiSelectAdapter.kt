package app.selection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list where any number of items can be picked; a tap on a row toggles its item. The picks are
 * kept apart from the shown items, so a selection can be set before the items arrive.
 */
abstract class MultiSelectAdapter<T : Any, B : ViewBinding> :
    RecyclerView.Adapter<MultiSelectAdapter<T, B>.ViewHolder>() {

    private var items: List<T> = emptyList()
    private val selected = linkedSetOf<T>()

    /**
     * The picked items, in the order they were picked.
     */
    val selectedItems: Set<T>
        get() = selected

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Replaces the current picks with the given items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectItems(items: List<T>) {
        selected.clear()
        selected.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Drops every pick, so all items can be chosen afresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun enableSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    protected abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): B

    protected abstract fun bind(binding: B, item: T, isSelected: Boolean)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: B) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            bind(binding, item, item in selected)
            binding.root.setOnClickListener {
                if (!selected.remove(item)) {
                    selected.add(item)
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
