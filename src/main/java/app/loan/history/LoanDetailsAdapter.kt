/*
 * Feeds a loan's payment list into a RecyclerView through a loading-aware list adapter. The first
 * data row renders as a schedule item and every later row as an expandable item. A
 * SelectionTracker holds which rows are expanded. The adapter serves as that tracker's
 * SelectionAdapter through getItemAt and getPosition, which map between payments and rows in both
 * directions.
 */
package app.loan.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan7.LoanPaymentItem
import app.ui.adapter.LoadingListAdapter
import app.ui.adapter.LoadingListAdapter.BindingViewHolder
import app.ui.adapter.LoadingListAdapter.LoadingListItemType.DataItem
import app.ui.binding6.DropdownSmallTextItemBinding
import app.widgets.SelectionTracker
import ge.bog.designsystem.components.list.ThreeLineTextItem
import ge.bog.loans.presentation.details.LoanDetailsItemBinder

internal class LoanDetailsAdapter(onErrorRefresh: () -> Unit) : LoadingListAdapter<LoanPaymentItem>(onErrorRefresh), SelectionTracker.SelectionAdapter<LoanPaymentItem> {

    /**
     * Shared by every ExpandableItemViewHolder, which is why that holder is an inner class; it is
     * created with this adapter as its SelectionAdapter.
     */
    private val expansionController = SelectionTracker<LoanPaymentItem, LoanDetailsAdapter>(this)

    override fun getItemAt(position: Int): LoanPaymentItem? {
        // Returns null for any row that is not a DataItem, so only real payment rows map to a
        // payment.
        return (getItem(position) as? DataItem<LoanPaymentItem>)?.data
    }

    override fun getPosition(t: LoanPaymentItem): Int {
        // Linear scan comparing payments with ==, so when equal payments appear twice the first
        // index wins.
        currentList.forEachIndexed { index, loanDetailItem ->
            if ((loanDetailItem as? DataItem<LoanPaymentItem>)?.data == t) {
                return index
            }
        }

        // Reached when no row holds an equal payment, for example after the list has been cleared.
        return RecyclerView.NO_POSITION
    }

    // The first row uses the schedule layout, all other rows are expandable.
    override fun getDataItemViewType(item: DataItem<LoanPaymentItem>, position: Int): Int {
        // With three rows, row 0 gets type 0 and rows 1 and 2 get type 1; whatever sits at index 0
        // becomes the schedule row.
        return if (position == 0) 0 else 1
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LoanPaymentItem> {
        // Both view types inflate the same binding; only the extra setup and the holder class
        // differ.
        val binding = DropdownSmallTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == 0) {
            val item = LoanDetailsItemBinder.castToDetailsItem(binding.root)
            // The middle view is set once when the holder is created, not on each bind, so a
            // recycled schedule holder keeps it.
            item.middleItemView = ThreeLineTextItem(parent.context)

            SimpleItemViewHolder(binding)
        } else {
            ExpandableItemViewHolder(binding)
        }
    }

    inner class ExpandableItemViewHolder(
        private val binding: DropdownSmallTextItemBinding
    ) : BindingViewHolder<LoanPaymentItem>(binding), SelectionTracker.SelectableViewHolder {

        override fun onBind(item: LoanPaymentItem) {
            LoanDetailsItemBinder.bindExpandedItem(binding, item)
            LoanDetailsItemBinder.bindSelectableItem(binding, item, expansionController)
            // Expansion is reapplied from the tracker on every bind, because a recycled holder
            // would otherwise keep the expanded state of the payment it showed before.
            setSelected(expansionController.isSelected(item))
        }

        /**
         * Enabled state has no visual effect on these rows.
         */
        override fun setEnabled(enabled: Boolean) {}

        override fun setSelected(selected: Boolean) {
            binding.root.isExpanded = selected
        }
    }

    /**
     * Not an inner class, because it never touches the adapter's selection state.
     */
    class SimpleItemViewHolder(
        private val binding: DropdownSmallTextItemBinding
    ) : BindingViewHolder<LoanPaymentItem>(binding) {

        override fun onBind(item: LoanPaymentItem) {
            LoanDetailsItemBinder.bindScheduleItem(binding, item)
        }
    }

    companion object
}
