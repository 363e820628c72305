/*
 * Shows the chat's account choices as single-choice picker rows, and after a tap exactly one row
 * is selected. submitItems replaces the list as a whole. A tap goes through select, which rebuilds
 * the list, redraws every row and then calls the listener set by setOnSelectionChanged.
 */
package app.accountselector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.bog.designsystem.components.actionsheetaccountpicker.ActionSheetAccountPickerItemView
import money.Money

/**
 * The accounts the chat offers to choose from, one choice at a time: tapping a row selects that
 * account (and clears any other) and reports the change.
 */
internal class AccountSelectorAdapter : RecyclerView.Adapter<AccountSelectorAdapter.AccountViewHolder>() {

    /** The accounts shown, each marked selected or not. */
    var items: List<AccountSelectorComponentData> = emptyList()
        /**
         * Only the adapter replaces the list, through submitItems or select.
         */
        private set

    private var onSelectionChanged: (() -> Unit)? = null

    fun setOnSelectionChanged(listener: () -> Unit) {
        onSelectionChanged = listener
    }

    fun submitItems(items: List<AccountSelectorComponentData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Copies every item and marks only the tapped index as selected: with three items and position
     * 1, the flags become false, true, false. The listener runs after the list is replaced, so it
     * sees the updated items.
     */
    private fun select(position: Int) {
        items = items.mapIndexed { index, item -> item.copy(selected = index == position) }
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(
            ActionSheetAccountPickerItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                singleChoice = true
            }
        )

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class AccountViewHolder(private val view: ActionSheetAccountPickerItemView) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: AccountSelectorComponentData) {
            view.title = item.title.orEmpty()
            view.balance = Money(item.amount, item.currency)
            view.setItemSelected(item.selected)
            view.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so a row that has moved since binding still selects the right item. NO_POSITION
                // is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) select(position)
            }
        }
    }
}
