/*
 * Shows each beneficiary account's number in a single-line row and forwards a tapped row's account
 * to `listener`. Row diffing on `submitList` is left to `DiffCallbacks.itemCallback()`.
 */
package app.beneficiary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import transferinfo.BeneficiaryAccount
import app.binding2.SingleLineItemBinding
import app.common.DiffCallbacks

class BeneficiaryAdapter : ListAdapter<BeneficiaryAccount, BeneficiaryAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {
    /**
     * While this is null, taps do nothing; it may be set after the list is submitted.
     */
    var listener: AccountSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            SingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class AccountViewHolder(private val binding: SingleLineItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BeneficiaryAccount) {
            binding.textItem.setText(item.accountNumber)
            // The click handler is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener { view ->
                onItemClick(this@BeneficiaryAdapter, item, view)
            }
        }

        /**
         * Reads `listener` at click time, not bind time, so a listener assigned after binding
         * still gets the taps.
         */
        private fun onItemClick(adapter: BeneficiaryAdapter, item: BeneficiaryAccount, view: View) {
            adapter.listener?.onAccountSelected(item)
        }


    }

}
