/*
 * Renders accounts as expandable selector rows, each with a default currency and a list of
 * per-currency amounts. The rows read selectedAccountId and selectedCurrencyCode at bind time to
 * decide which row is activated and which currency is marked, so set them before the list is
 * submitted or rebound. Expanded rows are tracked by account number so expansion survives
 * rebinding. The first expansion in a list with more than one item fires onExpandListener.
 * Currency taps are reported with the matching CurrencyAmount, and each new list scrolls the
 * attached RecyclerView back to the top.
 */
package accountpicker2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.hasSingleItem
import ge.bog.designsystem.components.accountselector.AccountSelectorItemView
import java.math.BigDecimal
import java.util.Currency
import kl.CurrencyItem
import accountpicker.binding.AccountSelectorItemBinding
import accountpicker.model.Account
import accountpicker.model.AmountType
import accountpicker.model.CurrencyAmount
import accountpicker.model.displayName
import app.common.DiffCallbacks

/**
 * amountDisplayMode only affects the default currency of single-currency accounts, through match.
 */
internal class AccountsAdapter(val amountDisplayMode: AmountType) :
  ListAdapter<Account, AccountsAdapter.AccountViewHolder>(DiffCallbacks.itemCallback()) {

  var selectedCurrencyCode: String? = null

  var selectedAccountId: Long? = null

  var onCurrencySelectedListener: ((Account, CurrencyAmount) -> Unit)? = null

  var onExpandListener: (() -> Unit)? = null
  /**
   * Set once the first expansion is reported and never reset here, so onExpandListener fires at
   * most once per adapter.
   */
  private var selectionActive = false
  /**
   * Held only between attach and detach, so onCurrentListChanged can scroll it.
   */
  private var recyclerView: RecyclerView? = null

  /**
   * Account numbers may be null, in which case all rows without a number share one entry.
   */
  private val expandedAccountIds = ArrayList<String?>()

  override fun onCurrentListChanged(
    previousList: MutableList<Account>,
    currentList: MutableList<Account>
  ) {
    super.onCurrentListChanged(previousList, currentList)
    try {
      recyclerView?.scrollToPosition(0)
    } catch (ignored: Exception) {
      // scroll errors are ignored
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AccountSelectorItemBinding.inflate(inflater, parent, false)

    return AccountViewHolder(binding)
  }

  inner class AccountViewHolder(private val binding: AccountSelectorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(account: Account) {
      val safeCurrencyAmounts = account.currencyAmounts
      // Only an account with exactly one CurrencyAmount takes its default from it; with none or
      // several, the default comes from ccy and availableAmount. Blocked accounts are shown
      // disabled either way.
      val defaultCurrency: CurrencyItem = if (safeCurrencyAmounts != null && safeCurrencyAmounts.hasSingleItem) {
        match(
          safeCurrencyAmounts.first(),
          !account.isBlocked
        )
      } else {
        CurrencyItem(Currency.getInstance(account.ccy),
          account.availableAmount ?: BigDecimal.ZERO, !account.isBlocked)
      }

      binding.accountSelectorItem.setData(
        AccountSelectorItemView.Data(
          account.displayName() ?: "",
          defaultCurrency,
          safeCurrencyAmounts?.map {
            // Each entry is enabled unless that amount is blocked, and a null amount is shown as
            // zero; Currency.getInstance throws IllegalArgumentException for an unknown code.
            CurrencyItem(
              Currency.getInstance(it.currency),
              it.amount ?: BigDecimal.ZERO,
              !it.isBlocked
            )
          }.orEmpty(),
          account.isAccountDefault == true
        )
      )

      // Maps the tapped item back to the first CurrencyAmount with the same code. requireNotNull
      // throws if the account has no amounts, and first throws NoSuchElementException if no code
      // matches.
      binding.accountSelectorItem.setOnCurrencyItemSelectedListener { _, item ->
        onCurrencySelectedListener?.invoke(account,
          requireNotNull(safeCurrencyAmounts?.first { it.currency == item.currencyItem.currencyCode }))
      }

      // The else branch clears the activated state and the selected currency, because recycled
      // holders may still show them from an earlier row.
      if (account.mainAccountKey == selectedAccountId) {
        binding.accountSelectorItem.setActivated(true)
        selectedCurrencyCode?.let {
          binding.accountSelectorItem.setSelectedCurrency(Currency.getInstance(it))
        }
      } else {
        binding.accountSelectorItem.setActivated(false)
        binding.accountSelectorItem.clearSelectedCurrency()
      }
      binding.accountSelectorItem.setOnExpandedListener { isExpanded ->
        if (isExpanded && !selectionActive && itemCount > 1) {
          selectionActive = true
          onExpandListener?.invoke()
        }

        if (isExpanded) {
          expandedAccountIds.add(account.accountNumber)
        } else {
          expandedAccountIds.remove(account.accountNumber)
        }
      }
      // Restores expansion from expandedAccountIds, since a recycled holder may still carry
      // another row's state.
      binding.accountSelectorItem.setExpanded(expandedAccountIds.contains(account.accountNumber))
    }

    private fun match(currencyAmount: CurrencyAmount, enabled: Boolean): CurrencyItem {
      // AVAILABLE_AMOUNT shows the available amount; any other mode shows amount, and null becomes
      // zero.
      val amount = if (amountDisplayMode == AmountType.AVAILABLE_AMOUNT) {
        currencyAmount.availableAmount
      } else {
        currencyAmount.amount
      }

      return CurrencyItem(
        Currency.getInstance(currencyAmount.currency),
        amount ?: BigDecimal.ZERO,
        enabled
      )
    }
  }
}
