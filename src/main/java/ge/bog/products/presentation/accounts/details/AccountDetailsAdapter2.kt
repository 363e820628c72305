/*
 * Turns one AccountDetails into a fixed column of rows: account name, currency, then available
 * balance, on-holdings and blocked amount. Each of the last three is either a plain two-line row
 * or an expandable dropdown that lists one amount per currency. Setting item rebuilds itemTypes
 * and notifies the list. getItemCount, getItemViewType and onBindViewHolder all read itemTypes,
 * and binding reads values back through requireItem. Set transitionView before the list creates
 * view holders, because onCreateViewHolder copies it into each dropdown at creation time.
 */
package ge.bog.products.presentation.accounts.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding2.SingleLineDropdownSmallTextListItemBinding
import app.databinding2.TwoLineDropdownSmallTextListItemBinding
import app.databinding2.TwoLineTextItemBinding
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView
import ge.bog.designsystem.components.list.SingleLineTextItem
import ge.bog.designsystem.components.list.TwoLineTextItem
import account.model.AccountDetails
import currency.CurrencyFormatter
import util.FormatDelegates.decimalFormat
import resources.AccountDetailsStrings as Strings
import java.math.BigDecimal
import kotlin.properties.Delegates

internal class AccountDetailsAdapter2 :
    RecyclerView.Adapter<AccountDetailsAdapter2.AccountDetailsViewHolder>() {

    companion object {

        /**
         * The pattern groups thousands and forces two decimals, so 1234.5 prints as "1,234.50" and
         * 0 as "0.00".
         */
        private val AMOUNTS_FORMATTER by decimalFormat("###,##0.00")

        /**
         * Each row kind has its own view type, so RecyclerView keeps separate holder pools for the
         * plain layout and the two dropdown layouts.
         */
        private const val TYPE_ACCOUNT_NAME = 1
        private const val TYPE_ACCOUNT_CCY = 2
        private const val TYPE_AVAILABLE_BALANCE_MANY_CURRENCIES = 3
        private const val TYPE_AVAILABLE_BALANCE = 4
        private const val TYPE_ON_HOLDINGS_MANY_CURRENCIES = 5
        private const val TYPE_ON_HOLDINGS = 6
        private const val TYPE_BLOCKED_AMOUNT_MANY_CURRENCIES = 7
        private const val TYPE_BLOCKED_AMOUNT = 8
    }

    /**
     * The callback runs after each assignment but rebuilds only when the new value is not equal to
     * the old one, so assigning an equal object causes no refresh. A non-null value always yields
     * exactly five rows. Null yields none.
     */
    var item: AccountDetails? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            itemTypes.clear()

            if (new != null) {
                itemTypes.apply {
                    add(TYPE_ACCOUNT_NAME)
                    add(TYPE_ACCOUNT_CCY)

                    when {
                        // A list of two or more entries picks the dropdown. With zero or one entry
                        // the plain row is used, and its binding copes with the empty case.
                        new.mainAmountsInCurrencies.size > 1 ->
                            add(TYPE_AVAILABLE_BALANCE_MANY_CURRENCIES)
                        else -> add(TYPE_AVAILABLE_BALANCE)
                    }

                    when {
                        new.currencyAmountsWorking.size > 1 ->
                            add(TYPE_ON_HOLDINGS_MANY_CURRENCIES)
                        else -> add(TYPE_ON_HOLDINGS)
                    }

                    when {
                        new.currencyAmountsBlocked.size > 1 ->
                            add(TYPE_BLOCKED_AMOUNT_MANY_CURRENCIES)
                        else -> add(TYPE_BLOCKED_AMOUNT)
                    }
                }
            }

            // RecyclerView has cached the old count and view types, so it must be told after every
            // rebuild, including a rebuild to null that empties the list.
            notifyDataSetChanged()
        }
    }

    private val itemTypes = mutableListOf<Int>()

    /**
     * This value is read only when a dropdown holder is created. Changing it later leaves holders
     * that already exist pointing at the old view.
     */
    var transitionView: ViewGroup? = null

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    /**
     * The position indexes itemTypes directly, so the type is always the one recorded by the last
     * rebuild.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_ACCOUNT_NAME,
            TYPE_ACCOUNT_CCY,
            TYPE_AVAILABLE_BALANCE,
            TYPE_ON_HOLDINGS,
            TYPE_BLOCKED_AMOUNT -> AccountDetailsViewHolder(
                binding = TwoLineTextItemBinding.inflate(inflater, parent, false)
            )

            // Only the available-balance dropdown uses the two-line layout, which has room for a
            // title and a total. The other two use the single-line layout.
            TYPE_AVAILABLE_BALANCE_MANY_CURRENCIES ->
                AccountDetailsViewHolder(
                    binding = TwoLineDropdownSmallTextListItemBinding.inflate(inflater, parent, false)
                        .apply {
                            root.transitionView = transitionView
                            // After expansion the container scrolls down by the row's full current
                            // height, so the opened list comes into view. If transitionView is
                            // null or not a NestedScrollView, nothing scrolls.
                            root.onExpandedListener = {
                                // scroll the container by the height of the expanded item
                                root.height.let { height ->
                                    (transitionView as? NestedScrollView?)?.apply {
                                        smoothScrollBy(0, height)
                                    }
                                }
                            }
                        }
                )

            // Both types share one layout and differ only in what onBindViewHolder writes into it.
            TYPE_ON_HOLDINGS_MANY_CURRENCIES,
            TYPE_BLOCKED_AMOUNT_MANY_CURRENCIES ->
                AccountDetailsViewHolder(
                    binding = SingleLineDropdownSmallTextListItemBinding.inflate(inflater, parent, false)
                        .apply {
                            root.transitionView = transitionView
                            root.onExpandedListener = {
                                // scroll the container by the height of the expanded item
                                root.height.let { height ->
                                    (transitionView as? NestedScrollView?)?.apply {
                                        smoothScrollBy(0, height)
                                    }
                                }
                            }
                        }
                )

            else -> error("Unknown viewType")
        }
    }

    /**
     * Example: amount 1500 with ccy "GEL" gives "1,500.00 " followed by whatever CurrencyFormatter
     * returns for "GEL". A null amount gives "-" whatever the currency.
     */
    private fun formatAmount(amount: BigDecimal?, ccy: String?): String {
        return amount
            ?.let { "${AMOUNTS_FORMATTER.format(it)} ${CurrencyFormatter.format(ccy)}" }
            ?: "-"
    }

    override fun onBindViewHolder(holder: AccountDetailsViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having inflated the matching binding for this
        // view type. Keep both when branches in step.
        when (itemTypes[position]) {
            TYPE_ACCOUNT_NAME ->
                (holder.binding as TwoLineTextItemBinding)
                    .textItem
                    .apply {
                        setTitle(context.getString(Strings.accountDetails))
                        // Rows exist only while item is non-null, so requireItem succeeds during
                        // normal binding.
                        setText(requireItem().accountName ?: "-")
                    }

            TYPE_ACCOUNT_CCY ->
                (holder.binding as TwoLineTextItemBinding)
                    .textItem
                    .apply {
                        setTitle(context.getString(Strings.currency))
                        setText(CurrencyFormatter.format(requireItem().ccy) ?: "-")
                    }

            TYPE_AVAILABLE_BALANCE -> (holder.binding as TwoLineTextItemBinding)
                .textItem
                .apply {
                    setTitle(context.getString(Strings.availableBalance))
                    // The plain row shows the account-level balance and ccy, not the per-currency
                    // list.
                    setText(formatAmount(requireItem().availableBalance, requireItem().ccy))
                }

            TYPE_AVAILABLE_BALANCE_MANY_CURRENCIES ->
                (holder.binding as TwoLineDropdownSmallTextListItemBinding)
                    .root.apply {
                        // Either view may be null, in which case its part of the row is simply
                        // left unset.
                        val listItem = middleItemView
                        val smallText = bottomItemView

                        listItem
                            ?.apply {
                                setTitle(context.getString(Strings.availableBalance))
                                setText(
                                    formatAmount(requireItem().availableBalance, requireItem().ccy)
                                )
                            }

                        smallText?.apply {
                            // A recycled holder still holds the previous account's lines, so they
                            // are cleared before this account's lines are added.
                            clearItems()

                            requireItem().mainAmountsInCurrencies
                                .forEach { amounts ->
                                    addItem(formatAmount(amounts.amount, amounts.currency), null)
                                }
                        }
                    }

            TYPE_ON_HOLDINGS ->
                (holder.binding as TwoLineTextItemBinding)
                    .textItem
                    .apply {
                        setTitle(context.getString(Strings.onHoldings))
                        // This row is used only when the list has at most one entry. An empty list
                        // gives "-", and a single entry is formatted with its own currency.
                        setText(
                            requireItem().currencyAmountsWorking
                                .singleOrNull()
                                ?.let {
                                    formatAmount(it.amount, it.currency)
                                }
                                ?: "-"
                        )
                    }

            TYPE_ON_HOLDINGS_MANY_CURRENCIES -> (holder.binding as SingleLineDropdownSmallTextListItemBinding)
                .root.apply {
                    // The single-line header shows only the label. The amounts appear only as
                    // lines in the expanded part.
                    val listItem = middleItemView as SingleLineTextItem?
                    val smallText = bottomItemView as SingleLineSmallTextLinearView?

                    listItem
                        ?.apply {
                            setText(context.getString(Strings.onHoldings))
                        }

                    smallText?.apply {
                        clearItems()

                        requireItem().currencyAmountsWorking
                            .forEach { amounts ->
                                addItem(formatAmount(amounts.amount, amounts.currency), null)
                            }
                    }
                }

            TYPE_BLOCKED_AMOUNT ->
                (holder.binding as TwoLineTextItemBinding)
                    .textItem
                    .apply {
                        setTitle(context.getString(Strings.blockedAmount))
                        setText(
                            requireItem().currencyAmountsBlocked
                                .singleOrNull()
                                ?.let {
                                    formatAmount(it.amount, it.currency)
                                }
                                ?: "-"
                        )
                    }

            // Same as the on-holdings dropdown, but labelled as blocked and filled from
            // currencyAmountsBlocked.
            TYPE_BLOCKED_AMOUNT_MANY_CURRENCIES ->
                (holder.binding as SingleLineDropdownSmallTextListItemBinding)
                    .root.apply {
                        val listItem = middleItemView as SingleLineTextItem?
                        val smallText = bottomItemView as SingleLineSmallTextLinearView?

                        listItem
                            ?.apply {
                                setText(context.getString(Strings.blockedAmount))
                            }

                        smallText?.apply {
                            clearItems()

                            requireItem().currencyAmountsBlocked
                                .forEach { amounts ->
                                    addItem(formatAmount(amounts.amount, amounts.currency), null)
                                }
                        }
                    }

            else -> error("Unknown viewType")
        }
    }

    /**
     * Throws IllegalArgumentException when item is null instead of binding empty rows.
     */
    private fun requireItem(): AccountDetails {
        return requireNotNull(item)
    }

    /**
     * The holder keeps the binding as the general ViewBinding type. onBindViewHolder casts it back
     * according to the view type.
     */
    class AccountDetailsViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
