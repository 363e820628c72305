/*
 * Shows a list of account action buttons and reports taps to actionClickListener. setActions
 * replaces the whole list and redraws it. Each holder inflates a ButtonBinding and picks its text
 * and icon from the action, and for transactions from the transfer type. A tap passes the bound
 * action back.
 */
package ge.bog.products.presentation.accounts.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonBinding
import androidx.appcompat.content.res.AppCompatResources
import res.AccountDetailsStrings
import res.DrawableResources
import app.payment.TransferType

class AccountActionsAdapter : RecyclerView.Adapter<AccountActionsAdapter.ActionViewHolder>() {
    /**
     * Owned by the adapter. setActions copies elements into it, so later changes to the caller's
     * list do not affect the rows.
     */
    private val actions = arrayListOf<AccountActionType>()

    /**
     * When this is null, taps do nothing. It is read at tap time, so it can be set after the rows
     * are bound.
     */
    var actionClickListener: ((AccountActionType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ActionViewHolder(it) }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(actions[position])
    }

    override fun getItemCount() = actions.size

    /**
     * Clears before adding, so an empty list empties the rows. notifyDataSetChanged redraws every
     * item because no diff is computed.
     */
    fun setActions(list: List<AccountActionType>) {
        actions.clear()
        actions.addAll(list)
        notifyDataSetChanged()
    }

    inner class ActionViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(type: AccountActionType) {
            // The listener is set on every bind because holders are reused, so a recycled button
            // reports its current action rather than an earlier one.
            binding.root.setOnClickListener { onActionClicked(type, it) }

            when (type) {
                AccountActionType.Requisites -> {
                    binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.action_requisites))
                    binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_requisites))
                }
                AccountActionType.Statement -> {
                    binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.action_statement))
                    binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_statement))
                }
                AccountActionType.Settings -> {
                    binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.action_settings))
                    binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_settings))
                }
                is AccountActionType.Transaction -> {
                    // Any transfer type not matched below sets neither text nor icon, so the
                    // button keeps whatever it already shows.
                    when (type.transactionType) {
                        TransferType.BETWEEN_MY_ACCOUNTS -> {
                            binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.transfer_between_my_accounts))
                            binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_transfer_between_my_accounts))
                        }
                        // Transfers within Georgia and within the bank share one label and icon.
                        TransferType.WITHIN_GEORGIA,
                        TransferType.WITHIN_BANK -> {
                            binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.transfer_to_other_account))
                            binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_transfer))
                        }
                        TransferType.TREASURY -> {
                            binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.transfer_treasury))
                            binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_treasury))
                        }
                        TransferType.CONVERSION -> {
                            binding.root.setButtonText(binding.root.context.getString(AccountDetailsStrings.transfer_conversion))
                            binding.root.setButtonIcon(AppCompatResources.getDrawable(binding.root.context, DrawableResources.ic_conversion))
                        }
                        else -> { /* Do nothing */
                        }
                    }
                }
            }
        }

        /**
         * Forwards only the action type to the listener.
         */
        private fun onActionClicked(type: AccountActionType, view: View) {
            actionClickListener?.invoke(type)
        }
    }
}
