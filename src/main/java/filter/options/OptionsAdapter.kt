/*
 * Shows filter options as checkbox rows and keeps the checked set in a SelectionTracker built over
 * this adapter. The tracker finds items through getItemAt and getPosition. The payload bind
 * overload lets it refresh only a row's checked or visible state, while a full bind sets the text,
 * click handlers and both states. Selection is switched on at construction.
 */
package filter.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.ecommerce.model.FilterOptionsItem
import app.widgets.SelectionTracker
import viewbinding2.CheckboxItemBinding

class OptionsAdapter : ListAdapter<FilterOptionsItem, OptionsAdapter.OptionViewHolder>(
  DiffCallbacks.itemCallback(),
), SelectionTracker.SelectionAdapter<FilterOptionsItem> {

  private val selectionTracker = SelectionTracker(this)

  init {
    setHasStableIds(true)
    selectionTracker.selectionEnabled = true
  }

  /**
   * Ids come from the item's hashCode, so they follow item equality rather than position.
   */
  override fun getItemId(position: Int): Long = currentList[position].hashCode().toLong()

  fun submitOptions(item: List<FilterOptionsItem>) = submitList(item)

  override fun getItemAt(position: Int) = currentList[position]

  /**
   * Relies on equals and returns -1 when the item is not in the current list.
   */
  override fun getPosition(item: FilterOptionsItem) = currentList.indexOf(item)

  fun getSelectedOptions() = selectionTracker.getSelection()

  /**
   * May be called before any list is submitted, as FilterOptionsSheet does.
   */
  fun setSelection(selection: Collection<FilterOptionsItem>) = selectionTracker.setSelection(selection)

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int, payloads: MutableList<Any>) {
    // Each tracker update is tried in turn; only when neither handles the payloads does the base
    // path run, which falls through to a full bind.
    if (!selectionTracker.updateEnabledState(holder, position, payloads)) {
      if (!selectionTracker.updateSelectionState(holder, position, payloads)) {
        super.onBindViewHolder(holder, position, payloads)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
    OptionViewHolder(
      binding = CheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

  inner class OptionViewHolder(
    private val binding: CheckboxItemBinding,
  ) : RecyclerView.ViewHolder(binding.root), SelectionTracker.SelectableViewHolder {
    override fun setSelected(selected: Boolean) {
      binding.checkbox.isChecked = selected
    }

    override fun setEnabled(enabled: Boolean) {
      // Hides the checkbox instead of disabling it when selection is off.
      binding.checkbox.isVisible = enabled
    }

    fun bind(item: FilterOptionsItem) {
      binding.textItem.text = item.description

      // The row and its checkbox share this handler, so tapping either toggles the same item;
      // onSelectionChanged runs only if it has been set.
      fun onItemClicked(view: View) {
        selectionTracker.toggle(item, true)
        onSelectionChanged?.invoke()
      }

      binding.checkbox.setOnClickListener(::onItemClicked)
      binding.root.setOnClickListener(::onItemClicked)
      // Views are recycled, so both states are reapplied on every bind.
      setSelected(selectionTracker.isSelected(item))
      setEnabled(selectionTracker.selectionEnabled)
    }
  }

  var onSelectionChanged: (() -> Unit)? = null
}
