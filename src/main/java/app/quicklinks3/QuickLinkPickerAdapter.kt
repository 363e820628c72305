/*
 * Drives a sectioned, checkable list of quick links in which headers group items and at most four
 * items can be checked. Rows arrive as the ListAdapter list, and the checked state lives in a
 * SelectionTracker that reads rows and positions through getItemAt and getPosition. A tap on a row
 * either toggles that item and reports the whole selection through onSelectionChanged, or calls
 * onCapacityError when the limit is reached. submitItems replaces the selection from outside and
 * rebinds every row.
 */
package app.quicklinks3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.quicklinks3.QuickLinkPickerAdapter.PickerRow
import app.quicklinks3.QuickLinkPickerAdapter.PickerRow.Header
import app.quicklinks3.QuickLinkPickerAdapter.PickerRow.Item
import com.bumptech.glide.Glide
import quicklinks.model.QuickLink
import app.widgets.SelectionTracker
import ui.binding3.CheckableListItemBinding
import ui.binding3.LabelBinding

class QuickLinkPickerAdapter(
    private val onSelectionChanged: (List<Item>) -> Unit,
    private val onCapacityError: () -> Unit
) : ListAdapter<PickerRow, RecyclerView.ViewHolder>(DiffCallbacks.itemCallback()),
    SelectionTracker.SelectionAdapter<PickerRow> {

    /**
     * Built with this adapter so it can look up rows and refresh their holders. It holds the
     * checked state that bind and onItemClick read.
     */
    private val selectionTracker = SelectionTracker<PickerRow, QuickLinkPickerAdapter>(adapter = this)

    sealed class PickerRow {
        data class Header(val title: String) : PickerRow()
        data class Item(val quickLink: QuickLink) : PickerRow()
    }

    inner class QuickLinkItemViewHolder(
        private val binding: CheckableListItemBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root), SelectionTracker.SelectableViewHolder {
        fun bind(item: Item, isLastInSection: Boolean) {
            binding.apply {
                // The checkbox only mirrors the selection. Taps go to the row root, so the limit
                // check in onItemClick runs before any change.
                checkbox.isClickable = false
                title.setText(item.quickLink.quickLinkName.orEmpty())

                // The details view is hidden on the last item of a section, as worked out in
                // onBindViewHolder.
                details.root.isGone = isLastInSection

                Glide.with(icon)
                    .load(item.quickLink.icon)
                    .into(icon)

                root.setOnClickListener { view -> onItemClick(item, view) }
            }
            setSelected(selectionTracker.isSelected(item))
        }

        override fun setSelected(selected: Boolean) {
            binding.checkbox.isChecked = selected
        }

        override fun setEnabled(enabled: Boolean) {
            // no-op
        }

        private fun onItemClick(item: Item, view: View) {
            // Only adding is blocked at the limit. With four items checked, tapping a fifth calls
            // onCapacityError and changes nothing, while tapping one of the four unchecks it and
            // reports the remaining three.
            if (!selectionTracker.isSelected(item) &&
                selectionTracker.getSortedSelection().size >= ACTIVE_QUICK_LINKS_LIMIT
            ) {
                onCapacityError()
                return
            }

            selectionTracker.toggle(item, true)
            // Headers are filtered out, so the callback receives Item rows only.
            onSelectionChanged(selectionTracker.getSelection().filterIsInstance<Item>())
        }
    }

    inner class HeaderViewHolder(
        private val binding: LabelBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Header) {
            binding.text.text = item.title
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (currentList[position]) {
            is Item -> ViewHolderTypeIds.VIEW_TYPE_ITEM
            is Header -> ViewHolderTypeIds.VIEW_TYPE_HEADER
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        when (viewType) {
            ViewHolderTypeIds.VIEW_TYPE_ITEM -> {
                val binding = CheckableListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuickLinkItemViewHolder(binding)
            }

            ViewHolderTypeIds.VIEW_TYPE_HEADER -> {
                val binding = LabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        when (val item = currentList[position]) {
            is Item -> {
                if (holder is QuickLinkItemViewHolder) {
                    // An item is last in its section when the next row is a header or there is no
                    // next row. For Header A, Item 1, Item 2, Header B, Item 3, only Item 2 and
                    // Item 3 qualify.
                    val isLastInSection = when (currentList.getOrNull(position + 1)) {
                        is Header -> true
                        null -> true
                        else -> false
                    }

                    holder.bind(item, isLastInSection)
                }
            }

            is Header -> {
                if (holder is HeaderViewHolder) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When updateSelectionState returns true, the holder counts as updated and the full bind
        // is skipped. Otherwise super runs the two-argument onBindViewHolder.
        if (selectionTracker.updateSelectionState(holder, position, payloads)) {
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemAt(position: Int): PickerRow = currentList[position]

    /**
     * Rows compare by data class equality, so an equal row matches its first occurrence. A row
     * that is not in the list gives -1.
     */
    override fun getPosition(item: PickerRow): Int = currentList.indexOf(item)

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<Item>) {
        // Sets the checked items without touching currentList, so the rows themselves come in
        // through the list submission. Every row is then rebound so the checkboxes match, and the
        // new selection is reported.
        selectionTracker.setSelection(items)
        notifyDataSetChanged()
        onSelectionChanged(items)
    }

    private object ViewHolderTypeIds {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }

    companion object {
        private const val ACTIVE_QUICK_LINKS_LIMIT = 4
    }
}
