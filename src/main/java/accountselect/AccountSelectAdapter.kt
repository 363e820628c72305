/*
 * Shows each CardTemplate as one row in an account selector and reports a tap on that row to the
 * listener. The list comes from submitList, and rows are diffed by DiffCallbacks.itemCallback().
 * Each bind turns the account's currency and available amount into a CurrencyItem, then sets the
 * row's highlight from selectedAccountKey. The listener is read when a row is tapped, not when the
 * row is bound, so it can be set after rows are built.
 */
package accountselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.order.CardTemplate
import ge.bog.designsystem.components.accountselector.AccountSelectorItemView
import java.math.BigDecimal
import java.util.Currency
import kl.CurrencyItem
import ui.binding4.BodyBinding

class AccountSelectAdapter
    : ListAdapter<CardTemplate, AccountSelectAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {

    // Read on every tap, so it can be set or swapped at any time; when it is null, taps do
    // nothing.
    var listener: AccountSelectListener? = null
    // Only read during bind, and nothing here re-binds rows, so a change shows only on rows bound
    // after it.
    var selectedAccountKey: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = BodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AccountViewHolder(private val binding: BodyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the row from scratch on each call, because recycled holders keep the previous
         * row's state.
         */
        fun bind(account: CardTemplate) {
            binding.accountSelector.apply {
                // isDescription is the opposite of isBlocked, and a null isBlocked counts as not
                // blocked. So a blocked account gives false, and an unknown or unblocked one gives
                // true.
                setData(
                    AccountSelectorItemView.Data(
                        accountNumber = account.accountNumber.orEmpty(),
                        selectedAmount = Currency.getInstance(account.ccy).let { currency ->
                            CurrencyItem(
                                currency = currency,
                                rate = account.availableAmount ?: BigDecimal.ZERO,
                                isDescription = !(account.isBlocked ?: false)
                            )
                        },
                        items = account.ccy?.let { currencyCode ->
                            Currency.getInstance(currencyCode).run {
                                // One CurrencyItem that mirrors selectedAmount; if ccy is null the
                                // list is empty.
                                arrayListOf(
                                    CurrencyItem(
                                        currency = this,
                                        rate = account.availableAmount ?: BigDecimal.ZERO,
                                        isDescription = !(account.isBlocked ?: false)
                                    )
                                )
                            }
                        } ?: arrayListOf(),
                        isEMoney = account.isEMoney == true,
                        null
                    )
                )
                // isActivated is set on every bind, so a recycled holder reflects only the current
                // row.
                isActivated = account.accountKey == selectedAccountKey
                // Position and item are ignored, and the whole account is reported, whichever
                // currency entry was tapped.
                setOnCurrencyItemSelectedListener { position, item ->
                    listener?.onAccountSelected(account)
                }
            }
        }

    }

}
