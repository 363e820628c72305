/*
 * Keeps the set of selected items for a RecyclerView adapter and finds rows to refresh through
 * SelectionAdapter positions. Refreshes carry private payload objects. The adapter's payload bind
 * path should pass them to updateSelectionState and updateEnabledState, which change only the
 * selected or enabled look. Changing selectionEnabled clears the selection and refreshes every
 * row.
 */
package app.widgets

import androidx.recyclerview.widget.RecyclerView
import java.util.Comparator
import kotlin.properties.Delegates

class SelectionTracker<T, out A>(private val adapter: A)
        where A : RecyclerView.Adapter<*>, A : SelectionTracker.SelectionAdapter<T> {
    /**
     * Membership relies on equals and hashCode of T.
     */
    private val selectedItems: MutableSet<T> = mutableSetOf()

    var selectionEnabled: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Clears without per-item notifies because the range notification below already
            // rebinds every row.
            clearSelection(false)
            adapter.notifyItemRangeChanged(
                0,
                adapter.itemCount,
                ENABLED_PAYLOAD
            )
        }
    }

    fun getSelection(): Set<T> = selectedItems.toSet()

    fun getSortedSelection(): Set<T> {
        // Items that report the same position, such as two no longer in the adapter, compare
        // equal, so the sorted set keeps only one of them.
        val positionComparator = Comparator.comparingInt<T> { adapter.getPosition(it) }
        return selectedItems.toSortedSet(positionComparator)
    }

    fun isSelected(who: T): Boolean = selectedItems.contains(who)

    fun select(who: T, notify: Boolean) {
        if (isSelected(who)) return

        selectedItems.add(who)

        if (notify) notifyItemChanged(who)
    }

    private fun notifyItemChanged(who: T) {
        val position = adapter.getPosition(who)
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position, SELECTION_PAYLOAD)
        }
    }

    /**
     * @param notify `true` for re-mark visible items as selected
     */
    fun toggle(who: T, notify: Boolean) {
        if (isSelected(who)) selectedItems.remove(who) else selectedItems.add(who)

        if (notify) notifyItemChanged(who)
    }

    /**
     * @param notify `true` for re-mark visible items as deselected
     */
    fun deselect(who: T, notify: Boolean) {
        if (!isSelected(who)) return

        selectedItems.remove(who)

        if (notify) notifyItemChanged(who)
    }

    /**
     * Neither this nor setSelection notifies the adapter, so callers refresh rows themselves.
     */
    fun deselectAll(parts: Collection<T>) {
        selectedItems.removeAll(parts)
    }

    fun setSelection(selection: Collection<T>) {
        selectedItems.clear()
        selectedItems.addAll(selection)
    }

    /**
     * Clears all selected items.
     *
     * @param notify `true` for re-mark all visible items as deselected
     */
    fun clearSelection(notify: Boolean) {
        // Copies before clearing so the removed items can still be looked up and rebound as
        // deselected.
        val set = selectedItems.toHashSet()
        selectedItems.clear()
        if (notify) {
            set.forEach(::notifyItemChanged)
        }
    }

    fun updateSelectionState(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ): Boolean {
        // The payloads are plain Any instances, so contains matches only these exact objects by
        // identity.
        if (holder !is SelectableViewHolder || !payloads.contains(SELECTION_PAYLOAD)) return false

        adapter.getItemAt(position)?.let { item ->
            holder.setSelected(isSelected(item))
            return true
        }

        return false
    }

    fun updateEnabledState(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ): Boolean {
        if (holder !is SelectableViewHolder || !payloads.contains(ENABLED_PAYLOAD)) return false

        holder.setEnabled(selectionEnabled)
        // Always shows the row unselected, matching the selection that was cleared when
        // selectionEnabled changed.
        holder.setSelected(false)
        return true
    }

    interface SelectableViewHolder {
        fun setSelected(selected: Boolean)

        fun setEnabled(enabled: Boolean)
    }

    interface SelectionAdapter<T> {
        fun getPosition(item: T): Int

        fun getItemAt(position: Int): T?
    }

    companion object {
        private val SELECTION_PAYLOAD = Any()
        private val ENABLED_PAYLOAD = Any()
    }
}
