/*
 * Shows other-bank accounts as a list where each row is either a full account card or a compact
 * currency badge, chosen per item by whether it carries an amount. The view type picked in
 * getItemViewType decides which binding onCreateViewHolder inflates. The holder's bind then
 * branches on that binding's class to fill it in. The card theme given at construction styles both
 * the card and the badge, and a click on any row goes to the optional onItemClick callback.
 */
package ge.bog.openbanking.presentation.otherbanks.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.bank.OtherBankAccount
import app.common.DiffCallbacks
import app.databinding.AccountCardBinding
import app.databinding.InfoBadgeBinding
import app.ui.ext.orEmptyString
import money.Money
import ge.bog.designsystem.components.infobadge.InfoBadgeView
import ge.bog.designsystem.components.productcards.AccountCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCardView.CardTheme
import java.math.BigDecimal

internal class AccountsAdapter(
    private val cardTheme: CardTheme
) : ListAdapter<OtherBankAccount, AccountsAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a row is clicked rather than when it is bound, so it can be set after the adapter
     * is created; while it is null, taps do nothing.
     */
    var onItemClick: ((OtherBankAccount) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // An account with any non-null amount gets a card, even if that amount doesn't parse; only
        // a null amount falls back to the badge.
        return if (getItem(position).amount != null) VIEW_TYPE_ACCOUNT_CARD
        else VIEW_TYPE_INFO_BADGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = when (viewType) {
            VIEW_TYPE_ACCOUNT_CARD ->
                AccountCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VIEW_TYPE_INFO_BADGE ->
                InfoBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw IllegalArgumentException("Unknown view type")
        }
        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AccountViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(account: OtherBankAccount) {
            // Set again on every bind so a recycled row reports the account it now shows, not the
            // one it was first bound to.
            binding.root.setOnClickListener { onItemClick?.invoke(account) }

            when (binding) {
                is AccountCardBinding -> {
                    binding.card.setData(
                        AccountCardView.Data(
                            accountName = account.getDisplayNameOrIban().orEmpty(),
                            availableBalance = Money(
                                account.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                                account.currency.orEmptyString()
                            ),
                            image = null,
                            theme = cardTheme,
                            currencies = listOf(
                                AccountCardView.CurrencyItem(
                                    currency = account.currency.orEmptyString(),
                                    isFillBackground = true
                                )
                            ),
                            cardTypes = emptyList(),
                            isSelected = false,
                        )
                    )
                }
                is InfoBadgeBinding -> {
                    binding.badgeText.text = account.getDisplayNameOrIban().orEmpty()

                    binding.badge.apply {
                        setData(currencyValueString = account.currency)
                        // Only the WHITE theme gets the white badge; every other theme gets the
                        // black one.
                        if (cardTheme == CardTheme.WHITE) {
                            type = InfoBadgeView.BadgeType.ACCOUNT_CURRENCY_BADGE_WHITE
                        } else {
                            type = InfoBadgeView.BadgeType.ACCOUNT_CURRENCY_BADGE_BLACK
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ACCOUNT_CARD = 1
        private const val VIEW_TYPE_INFO_BADGE = 2
    }
}
