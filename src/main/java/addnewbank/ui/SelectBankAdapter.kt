/*
 * Binds bank list items to rows that show each bank's name and logo, and reports taps through the
 * onBankSelected callback set by the owner. ListAdapter diffs each submitted list with the shared
 * item callback, and every bind resets the row's click listener and image request.
 */
package addnewbank.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bank.BankListModel
import app.common.DiffCallbacks
import app.databinding.ListItemBinding
import com.bumptech.glide.Glide
import resources.Drawables

class SelectBankAdapter : ListAdapter<BankListModel, SelectBankAdapter.BankViewHolder>(
    DiffCallbacks.itemCallback()
) {
    /**
     * Null until the owner sets it; taps on a row do nothing while it stays null.
     */
    var onBankSelected: ((BankListModel) -> Unit)? = null

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(
            ListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BankViewHolder(private val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BankListModel) {
            with(binding) {
                // Set on every bind because holders are recycled, so a tap always reports the item
                // the row currently shows.
                root.setOnClickListener { onItemClicked(item, it) }
                textItem.text = item.bankName
                with(itemView.context) {
                    // The placeholder drawable is loaded as a thumbnail and stays visible until
                    // the logo from bankLogoUrl arrives.
                    Glide.with(this)
                        .load(item.bankLogoUrl)
                        .thumbnail(
                            Glide.with(this).load(Drawables.placeholder)
                        ).into(icon)
                }
            }
        }

        private fun onItemClicked(item: BankListModel, view: View) {
            onBankSelected?.invoke(item)
        }
    }
}
