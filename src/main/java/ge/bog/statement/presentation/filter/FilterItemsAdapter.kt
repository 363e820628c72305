/*
 * Shows a checkbox list of account or operation-type keys and records which ones are checked in a
 * SelectionTracker. A click on a row or on its checkbox toggles the key in the tracker and then
 * calls onItemClickListener. Partial rebinds that carry tracker payloads update the checkbox state
 * without a full bind. Callers fill the list with submitItems, preselect keys with selectItems and
 * read the picks from selectedItems.
 */
package ge.bog.statement.presentation.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import account.AccountKey
import app.common.DiffCallbacks
import bindings.CheckboxItemBinding
import app.widgets.SelectionTracker

class FilterItemsAdapter : ListAdapter<AccountKey, FilterItemsAdapter.FilterItemViewHolder>(DiffCallbacks.itemCallback()), SelectionTracker.SelectionAdapter<AccountKey> {

    /**
     * The tracker uses this adapter to look up items and positions through getItemAt and
     * getPosition.
     */
    private val selectionTracker = SelectionTracker(
        adapter = this
    )
    val selectedItems
        get() = selectionTracker.getSortedSelection()

    var onItemClickListener: (() -> Unit)? = null

    init {
        setHasStableIds(true)
        selectionTracker.selectionEnabled = true
    }

    /**
     * Ids come from the key's hashCode, so two equal keys in one list would share an id.
     */
    override fun getItemId(position: Int) = currentList[position].hashCode().toLong()

    fun submitItems(item: List<AccountKey>) {
        submitList(item)
    }

    override fun getItemAt(position: Int) = currentList[position]

    /**
     * Returns -1 when the key is not in the current list.
     */
    override fun getPosition(t: AccountKey) = currentList.indexOf(t)

    fun selectItems(selection: Collection<AccountKey>) {
        selectionTracker.setSelection(selection)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // The tracker handles the payloads first; a full bind runs only when neither the enabled
        // update nor the selection update handles them.
        if (!selectionTracker.updateEnabledState(holder, position, payloads) &&
            !selectionTracker.updateSelectionState(holder, position, payloads))
            super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterItemViewHolder(CheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class FilterItemViewHolder(private val binding: CheckboxItemBinding) :
        RecyclerView.ViewHolder(binding.root), SelectionTracker.SelectableViewHolder {

        fun bind(item: AccountKey) {
            if (item is AccountKey.Accounts) binding.title.text = item.accountNameShort
            else if (item is AccountKey.Types) binding.title.text = item.description

            val listener = View.OnClickListener { view -> onItemClicked(this@FilterItemsAdapter, item, view) }
            binding.checkbox.setOnClickListener(listener)
            binding.root.setOnClickListener(listener)

            // Both states come from the tracker's selection; setEnabled here ignores its argument.
            setSelected(this@FilterItemsAdapter.selectionTracker.isSelected(item))
            setEnabled(this@FilterItemsAdapter.selectionTracker.isSelected(item))
        }

        private fun onItemClicked(adapter: FilterItemsAdapter, item: AccountKey, view: View) {
            adapter.selectionTracker.toggle(item, true)
            // The listener runs after the toggle, so selectedItems already includes this click.
            adapter.onItemClickListener?.invoke()
        }

        override fun setSelected(selected: Boolean) {
            binding.checkbox.isChecked = selected
        }

        // The checkbox stays visible whatever the enabled state is
        override fun setEnabled(enabled: Boolean) {
            binding.checkbox.visibility = View.VISIBLE
        }
    }
}
