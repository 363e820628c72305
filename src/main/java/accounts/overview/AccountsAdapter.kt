/*
 * Shows a list of accounts as account cards in a RecyclerView. Items are diffed by
 * DiffCallbacks.itemCallback(). Each holder builds its card's data from the account's balance,
 * background, currencies and cards, with the background from AccountCardBackgroundResolver. Taps
 * go to onAccountClick, which the caller sets after construction.
 */
package accounts.overview

import account.model.Account
import account.model.CardType
import account.model.availableAmountByCcy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.PaymentSystem
import app.common.DiffCallbacks
import app.databinding2.AccountCardViewBinding
import money.Money
import ge.bog.designsystem.components.productcards.AccountCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import java.util.Collections

class AccountsAdapter(
    private val cardsTheme: BaseCardView.CardTheme
) : ListAdapter<Account, AccountsAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read at click time, so assigning or replacing it later still affects cards that are already
     * bound; when it is null, a click does nothing.
     */
    var onAccountClick: ((Account) -> Unit)? = null

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AccountCardViewBinding.inflate(inflater, parent, false)
        return AccountViewHolder(binding)
    }

    inner class AccountViewHolder(
        private val binding: AccountCardViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilds the card's data and its click listener on every bind, so a recycled view never
         * keeps the previous account's values.
         */
        fun bind(account: Account) = with(binding.accountCard) {
            val (availableBalance, ccy) = account.availableAmountByCcy()
            val (image, foreground) = AccountCardBackgroundResolver.resolveBackground(
                context = context,
                background = account.background,
                backgroundGradient = account.backgroundGradient
            )
            setData(
                AccountCardView.Data(
                    accountName = account.accountName,
                    availableBalance = Money(amount = availableBalance, currency = ccy),
                    image = image,
                    theme = foreground,
                    currencies = account.accountCurrencies.map {
                        AccountCardView.CurrencyItem(it.ccy, isFillBackground = true)
                    },
                    cardTypes = account.accountCards.mapNotNull {
                        // Card types other than VISA, MC and AMEX map to null, and mapNotNull
                        // drops them, so they show no icon.
                        val cardTypeList = when (it.cardType) {
                            CardType.VISA -> Collections.nCopies(it.count, PaymentSystem.VISA)
                            CardType.MC -> Collections.nCopies(
                                it.count,
                                PaymentSystem.MASTER_CARD
                            )
                            CardType.AMEX -> Collections.nCopies(
                                it.count,
                                PaymentSystem.AMERICAN_EXPRESS
                            )
                            else -> null
                        }
                        cardTypeList
                    }.flatten(),
                    isSelected = false
                )
            )
            // The listener captures this bound account, so a tap reports the account currently
            // shown in the view.
            setOnClickListener { onAccountClicked(account, it) }
        }

        private fun onAccountClicked(account: Account, view: View) {
            onAccountClick?.invoke(account)
        }
    }

}
