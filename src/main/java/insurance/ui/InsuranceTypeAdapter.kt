/*
 * Shows insurance types as selectable cards, with at most one item marked selected at a time. The
 * selection lives in this adapter. The fragment's list submission and the card clicks both reach
 * it through selectInsuranceType, which always notifies the listener and then rebinds every row if
 * the choice changed. After a list is committed, the adapter scrolls the attached RecyclerView to
 * the selected item, if that item is present in the new list.
 */
package insurance.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardorder.FeeFormatter
import app.common.DiffCallbacks
import app.order.InsuranceType
import resources.Dimens
import ui.binding4.ItemInsuranceTypeBinding

class InsuranceTypeAdapter : ListAdapter<InsuranceType, InsuranceTypeAdapter.InsuranceTypeViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Called on every selection call, including a repeat of the current choice and a null
     * selection. The fragment uses this to refresh its confirm button.
     */
    var listener: OnInsuranceTypeClickListener? = null

    /**
     * Matched against items by equality, both when binding rows and in indexOf, so an equal copy
     * from another list still counts as selected.
     */
    var selectedInsuranceType: InsuranceType? = null
        private set

    /**
     * Held only between attach and detach. While it is null, scrollToSelected does nothing.
     */
    private var recyclerView: RecyclerView? = null

    fun submitListWithSelection(
        list: List<InsuranceType>?,
        selectedInsuranceType: InsuranceType?,
    ) {
        // The selection is applied only after the new list has been committed
        submitList(list) {
            // Selecting must come first, because scrollToSelected reads selectedInsuranceType to
            // find the row.
            selectInsuranceType(selectedInsuranceType)
            scrollToSelected()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectInsuranceType(insuranceType: InsuranceType?) {
        // The listener fires before the equality check, so re-selecting the same type still
        // notifies it.
        listener?.onInsuranceTypeSelected(insuranceType)
        if (selectedInsuranceType != insuranceType) {
            selectedInsuranceType = insuranceType
            // The whole list is rebound because two rows change look at once: the old selection
            // and the new one.
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceTypeViewHolder {
        val binding = ItemInsuranceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsuranceTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InsuranceTypeViewHolder, position: Int) {
        val insuranceType = getItem(position)
        holder.bind(insuranceType, insuranceType == selectedInsuranceType)
    }

    private fun scrollToSelected() {
        val selected = selectedInsuranceType ?: return
        // For example, if the selection is not in the list, indexOf gives -1, the selection is
        // kept, and no scroll happens.
        val index = currentList.indexOf(selected)
        if (index != -1) {
            recyclerView?.run {
                // Posting defers the scroll until the RecyclerView has handled the newly committed
                // list.
                post {
                    scrollToPosition(index)
                }
            }
        }
    }

    fun interface OnInsuranceTypeClickListener {
        fun onInsuranceTypeSelected(insuranceType: InsuranceType?)
    }

    inner class InsuranceTypeViewHolder(private val binding: ItemInsuranceTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            insuranceType: InsuranceType,
            isSelected: Boolean,
        ) {
            // The click handler is set again on each bind, so a recycled holder selects the item
            // it currently shows.
            binding.card.setOnClickListener {
                selectInsuranceType(insuranceType)
            }
            binding.card.setBackgroundResource(if (isSelected) Dimens.selectedBackground else Dimens.unselectedBackground)
            // INVISIBLE rather than GONE keeps the badge's space, so card layout does not shift
            // when the selection changes.
            binding.checkBadge.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.typeName.text = insuranceType.typeName
            binding.amountView.text = FeeFormatter.format(binding.root.context, insuranceType.commisAmount)
            binding.periodView.text = insuranceType.periodTypeDesc
            binding.descriptionView.text = insuranceType.typeDesc
        }
    }
}
