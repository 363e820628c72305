package filteradapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.selection.adapters.MultiSelectAdapter
import app.ui.binding2.SelectionItemBinding

/**
 * Rows of a checkbox and an item's label; a picked row is checked.
 */
class SelectionAdapter<T : Any>(
    private val labelOf: (T) -> CharSequence?,
) : MultiSelectAdapter<T, SelectionItemBinding>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): SelectionItemBinding =
        SelectionItemBinding.inflate(inflater, parent, false)

    override fun bind(binding: SelectionItemBinding, item: T, isSelected: Boolean) {
        binding.textItem.setText(labelOf(item))
        binding.checkbox.isChecked = isSelected
        // Taps go to the row, which toggles the pick.
        binding.checkbox.isClickable = false
    }
}
