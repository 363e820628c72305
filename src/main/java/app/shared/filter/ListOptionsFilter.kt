/*
 * Filters a fixed list of operations by typed text through Android's Filter. performFiltering
 * keeps the items that matches accepts, and publishResults hands the list to the subclass's
 * onFilteredList. A null or blank query returns the whole list.
 */
package app.shared.filter

import android.content.Context
import android.widget.Filter
import app.model.operation.OperationInfo

abstract class ListOptionsFilter<T : OperationInfo>(
    private val context: Context,
    private val items: List<T>
) : Filter() {
    final override fun performFiltering(constraint: CharSequence?): FilterResults {

        val results = FilterResults()

        if (constraint == null || constraint.isBlank()) {
            results.values = items
            results.count = items.size
        } else {
            val filteredList = items.filter { item ->
                matches(item, constraint)
            }

            results.values = filteredList
            results.count = filteredList.size
        }

        return results
    }

    /**
     * An item passes when any of its actions resolves to text containing the query, ignoring case.
     * Subclasses may override this.
     */
    open fun matches(element: T, constraint: CharSequence): Boolean {
        return element.getActions().any { action ->
            action.resolve(context).contains(constraint, ignoreCase = true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val filteredItems = results?.values as List<T>
        onFilteredList(filteredItems)
    }

    abstract fun onFilteredList(filteredList: List<T>)
}
