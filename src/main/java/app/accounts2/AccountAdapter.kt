/*
 * Shows AccountForStatement items as RecyclerView rows, each displaying the short account name and
 * reporting taps to an optional listener. When a new list is submitted, ListAdapter compares old
 * and new items with the DiffCallbacks item callback.
 */
package app.accounts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.filter.binding.AccountItemBinding
import app.operations.AccountForStatement

internal class AccountAdapter : ListAdapter<AccountForStatement, AccountAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * The listener is read when a tap happens, not at bind time, so a listener set after rows are
     * bound still gets clicks; while it is null, taps are ignored.
     */
    var listener: OnAccountClickListener? = null

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = AccountItemBinding.inflate(layoutInflater, parent, false)
        return AccountViewHolder(itemBinding)
    }

    inner class AccountViewHolder(
        private val binding: AccountItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(account: AccountForStatement) {
            with(binding) {
                // Recycled holders show a different account, so the click handler is set again on
                // every bind to capture the current item.
                root.setOnClickListener { onRowClicked(account) }
                accountName.text = account.accountNameShort
            }
        }

        private fun onRowClicked(account: AccountForStatement) {
            listener?.onAccountClick(account)
        }
    }
}
