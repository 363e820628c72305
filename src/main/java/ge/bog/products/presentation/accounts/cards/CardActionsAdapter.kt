package ge.bog.products.presentation.accounts.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoLineTextItemBinding
import ge.bog.businessbank.R

/**
 * The action and status rows of a card details screen. The rows are rebuilt by [ActionsProperty]
 * each time a different [ActionViewItem] is submitted; action rows report taps to [listener],
 * status rows (insurance, 3D Secure) only show whether they are on.
 */
class CardActionsAdapter(
    private val listener: ActionClickListener
) : RecyclerView.Adapter<CardActionsAdapter.ActionViewHolder>() {

    /** The rows in display order; filled by [ActionsProperty]. */
    val actions = mutableListOf<CardAction>()

    private var item: ActionViewItem? by ActionsProperty(null, this)

    fun submitItem(item: ActionViewItem) {
        this.item = item
    }

    override fun getItemCount(): Int = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(TwoLineTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(actions[position])
    }

    inner class ActionViewHolder(
        private val binding: TwoLineTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(action: CardAction) {
            val current = item
            with(binding.textItem) {
                title = context.getString(titleOf(action, current?.blocked == true))
                text = when (action) {
                    CardAction.STATUS_INSURANCE -> context.getString(statusOf(current?.isInsuranceOn))
                    CardAction.STATUS_3D_SECURITY -> context.getString(statusOf(current?.is3DSecurityOn))
                    else -> null
                }
            }
            // Status rows are not actions, so only action rows take taps.
            if (action == CardAction.STATUS_INSURANCE || action == CardAction.STATUS_3D_SECURITY) {
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
            } else {
                binding.root.setOnClickListener { listener.onActionClick(action, current?.blocked) }
            }
        }

        private fun titleOf(action: CardAction, isBlocked: Boolean): Int = when (action) {
            CardAction.ACTION_ADD_TO_WALLET -> R.string.products_card_action_remove_from_wallet
            CardAction.ACTION_STATEMENT -> R.string.products_card_action_statement
            CardAction.ACTION_CHANGE_PIN -> R.string.products_card_action_reset_pin
            CardAction.ACTION_BLOCK_CARD ->
                if (isBlocked) R.string.products_card_action_unblock else R.string.products_card_action_block
            CardAction.ACTION_SHARE -> R.string.products_card_action_share
            CardAction.STATUS_INSURANCE -> R.string.products_card_status_insurance
            CardAction.STATUS_3D_SECURITY -> R.string.products_card_status_3d_secure
        }

        private fun statusOf(isOn: Boolean?): Int =
            if (isOn == true) R.string.products_card_status_on else R.string.products_card_status_off
    }
}
