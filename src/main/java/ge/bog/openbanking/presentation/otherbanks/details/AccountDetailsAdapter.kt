/*
 * Renders an other-bank account's detail screen as one RecyclerView list: an optional balance
 * header, the account-number row, then either a page-state block (empty, error or skeleton) or the
 * loaded transactions, followed by a loading row while more pages exist. Callers switch between
 * these with showEmpty, showError, showSkeleton or showTransactions. Each of them builds a new
 * item list starting from buildItems and hands it to submitList. Transaction pages pile up in the
 * items field until a call clears them, and transactionRange records the positions of the first
 * and last transaction rows so the view holder can choose layer styles. One view holder class
 * wraps every binding and checks the binding's class before each bind.
 */
package ge.bog.openbanking.presentation.otherbanks.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import text.format.AmountFormatConfig
import text.format.TextFormatter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.isNegativeAmount
import app.common.ClipboardHelper
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.databinding.ClearProductHeaderBinding
import app.databinding.LayerViewBinding
import app.databinding.ListWithSectionBinding
import app.databinding.SkeletonBinding
import app.databinding.TwoLineItemBinding
import util.FormatDelegates
import app.transactions.format.formatAmount
import header.ProductHeaderData
import money.Money
import java.math.BigDecimal
import java.text.DateFormat
import resources.Colors
import resources.LayoutResources
import resources.StringResources
import resources.TextAppearances
import androidx.viewbinding.ViewBinding

/**
 * callbacks may be null, in which case transaction taps and retry taps reach no listener.
 */
class AccountDetailsAdapter(
    private val account: OtherBankAccount,
    private val callbacks: TransactionActionListener?
) : ListAdapter<AccountDetailsAdapter.AccountDetailsItem, AccountDetailsAdapter.TransactionViewHolder>(
    DiffCallbacks.itemCallback()
), LoadMoreScrollListener.LoadMoreAdapter {

    companion object {
        /**
         * Declared in the companion, so this delegated formatter property is shared by every
         * adapter instance.
         */
        private val TRANSACTION_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd MMM, yyyy")
    }

    /**
     * Transaction rows gathered across pages. showTransactions appends to it and clears it only
     * when clear is true, while the three page-state methods always empty it, so the next page
     * starts from nothing.
     */
    private val items = ArrayList<AccountDetailsItem.TransactionItem>()

    /**
     * Positions of the first and last transaction rows. A -1 end matches no adapter position, so
     * no row gets that end's style.
     */
    private var transactionRange = IntRange(-1, -1)
    /**
     * Holds the hasMore value from the latest showTransactions call and is exposed as
     * hasMoreItems. The page-state methods leave it as it was.
     */
    private var hasMore = false

    private val amountFormatter: TextFormatter by lazy { AmountFormatConfig(pattern = "###,##0.00") }

    /**
     * The wrapper items compare and hash only by their wrapped account or transaction, so a
     * rebuilt wrapper around an equal value equals the old one. The object items compare by
     * identity.
     */
    sealed class AccountDetailsItem {
        class AccountHeaderItem(val account: OtherBankAccount) : AccountDetailsItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AccountHeaderItem) return false

                if (account != other.account) return false

                return true
            }

            override fun hashCode(): Int {
                return account.hashCode()
            }

            override fun toString(): String {
                return "AccountHeader(account=$account)"
            }
        }
        class AccountNumberItem(val account: OtherBankAccount) : AccountDetailsItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AccountNumberItem) return false

                if (account != other.account) return false

                return true
            }

            override fun hashCode(): Int {
                return account.hashCode()
            }

            override fun toString(): String {
                return "AccountNumber(account=$account)"
            }
        }
        class TransactionItem(
            val transaction: OtherBankAccountTransactions.Transaction
        ) : AccountDetailsItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TransactionItem) return false

                if (transaction != other.transaction) return false

                return true
            }

            override fun hashCode(): Int {
                return transaction.hashCode()
            }

            override fun toString(): String {
                return "AccountTransaction(transaction=$transaction)"
            }
        }
        sealed class DescriptionItem : AccountDetailsItem() {
            object ErrorDescriptionItem : DescriptionItem()
            object EmptyDescriptionItem : DescriptionItem()
        }

        object LoadingItem : AccountDetailsItem()
        object SkeletonItem : AccountDetailsItem()
    }

    /**
     * DescriptionItem and SkeletonItem share PAGE_STATE, so both inflate SkeletonBinding and the
     * bind step picks the loader state. The when needs no else because the sealed hierarchy is
     * fully covered.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AccountDetailsItem.AccountHeaderItem -> LayoutResources.ACCOUNT_HEADER
            is AccountDetailsItem.AccountNumberItem -> LayoutResources.ACCOUNT_NUMBER
            is AccountDetailsItem.TransactionItem -> LayoutResources.TRANSACTION
            is AccountDetailsItem.DescriptionItem,
            AccountDetailsItem.SkeletonItem -> LayoutResources.PAGE_STATE
            AccountDetailsItem.LoadingItem -> LayoutResources.LOADING
        }
    }

    override val hasMoreItems: Boolean
        get() = hasMore

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AccountDetailsItem.AccountHeaderItem -> holder.bindAccountHeader(item.account)
            is AccountDetailsItem.AccountNumberItem -> holder.bindAccountNumber(item.account)
            is AccountDetailsItem.TransactionItem -> holder.bindTransaction(item.transaction, position)
            is AccountDetailsItem.DescriptionItem -> holder.bindDescription(item)
            is AccountDetailsItem.LoadingItem -> holder.bindLoading()
            is AccountDetailsItem.SkeletonItem -> holder.bindSkeleton()
        }
    }

    /**
     * Each view type maps to exactly one binding class, and the matching bind method throws if it
     * gets another. A new item type needs entries here, in getItemViewType and in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LayoutResources.ACCOUNT_HEADER -> {
                val binding = ClearProductHeaderBinding.inflate(layoutInflater, parent, false)
                TransactionViewHolder(binding)
            }
            LayoutResources.ACCOUNT_NUMBER -> {
                val binding = TwoLineItemBinding.inflate(layoutInflater, parent, false)
                TransactionViewHolder(binding)
            }
            LayoutResources.TRANSACTION -> {
                val binding = ListWithSectionBinding.inflate(layoutInflater, parent, false)
                TransactionViewHolder(binding)
            }
            LayoutResources.PAGE_STATE -> {
                val binding = SkeletonBinding.inflate(layoutInflater, parent, false)
                TransactionViewHolder(binding)
            }
            LayoutResources.LOADING -> {
                val binding = LayerViewBinding.inflate(layoutInflater, parent, false)
                TransactionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Common prefix of every list: the header only when hasAmount() is true, then always the
     * account-number row, so the prefix has one or two items.
     */
    private fun buildItems(): MutableList<AccountDetailsItem> {
        val items = ArrayList<AccountDetailsItem>()
        if (account.hasAmount()) {
            items += AccountDetailsItem.AccountHeaderItem(account)
        }
        items += AccountDetailsItem.AccountNumberItem(account)
        return items
    }

    fun showEmpty() {
        // Clears the accumulated pages field. The local list declared on the next line shadows it.
        items.clear()
        val items = buildItems()
        items += AccountDetailsItem.DescriptionItem.EmptyDescriptionItem
        super.submitList(items)
    }

    fun showError() {
        items.clear()
        val items = buildItems()
        items += AccountDetailsItem.DescriptionItem.ErrorDescriptionItem
        super.submitList(items)
    }

    fun showSkeleton() {
        items.clear()
        val items = buildItems()
        items += AccountDetailsItem.SkeletonItem
        super.submitList(items)
    }

    fun showTransactions(
        transactions: List<OtherBankAccountTransactions.Transaction>,
        clear: Boolean,
        hasMore: Boolean
    ) {
        // With clear false, the new transactions go after earlier pages, so the caller must pass
        // only the new page or rows repeat.
        if (clear) {
            this.items.clear()
        }
        this.hasMore = hasMore
        val result = buildItems()
        // The prefix length is also the position of the first transaction: 2 with the header, 1
        // without.
        var fromIndex = result.size

        transactionRange = IntRange(-1, -1)
        val insertToIndex: Int

        // This is the same list instance as the field, so the loop grows the stored pages rather
        // than a copy.
        val currentItems = this.items
        for (item in transactions) {
            currentItems += AccountDetailsItem.TransactionItem(item)
        }

        result += currentItems
        // While more pages follow, no transaction gets the closing layer style
        if (hasMore) {
            result += AccountDetailsItem.LoadingItem
            insertToIndex = -1
        } else {
            // Example with the header, three stored transactions and hasMore false: result has 5
            // items and the range becomes 2..4. With no transactions the range is 2..1 and no row
            // matches either end.
            insertToIndex = result.lastIndex
        }

        transactionRange = IntRange(fromIndex, insertToIndex)

        // result is a new list on every call, which matters because ListAdapter ignores a
        // submitList call given the list instance it already shows.
        super.submitList(result)
    }

    /**
     * Inner so it can read callbacks, amountFormatter and transactionRange. Each bind throws
     * IllegalArgumentException on a wrong binding class, and that check smart-casts binding for
     * the calls that follow.
     */
    inner class TransactionViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindAccountHeader(account: OtherBankAccount) {
            if (binding !is ClearProductHeaderBinding) {
                throw IllegalArgumentException("Invalid binding instance")
            }
            binding.header.setData(
                ProductHeaderData(
                    name = account.getDisplayNameOrIban().orEmpty(),
                    amount = Money(
                        amount = account.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                        currency = account.currency ?: ""
                    ),
                    cashbackList = emptyList()
                )
            )
        }
        fun bindAccountNumber(account: OtherBankAccount) {
            if (binding !is TwoLineItemBinding) {
                throw IllegalArgumentException("Invalid binding instance")
            }
            binding.item.setTitle(binding.root.context.getString(StringResources.ACCOUNT_NUMBER_TITLE))
            binding.item.setText(account.iban)
            // The listener is replaced on each bind, so a recycled row always copies the IBAN of
            // the account it now shows.
            binding.root.setOnClickListener { v ->
                val contextSafe = binding.root.context
                ClipboardHelper.copyToClipboard(
                    contextSafe,
                    account.iban,
                    binding.root.context.getString(StringResources.ACCOUNT_NUMBER_COPIED)
                )
            }
        }
        fun bindTransaction(transaction: OtherBankAccountTransactions.Transaction, position: Int) {
            if (binding !is ListWithSectionBinding) {
                throw IllegalArgumentException("Invalid binding instance")
            }
            when {
                // The first branch that matches wins. With one transaction, the header and hasMore
                // false, the range is 2..2, so that row gets LAYER_FIRST and a visible frame
                // rather than LAYER_LAST.
                position == transactionRange.first -> {
                    with(binding.layer) {
                        setLayerStyle(TextAppearances.LAYER_FIRST)
                    }
                    with(binding.frame) {
                        // Visibility is set in every branch because a recycled holder keeps the
                        // previous row's state. Only the first transaction row shows the frame.
                        root.visibility = View.VISIBLE
                    }
                }
                position == transactionRange.last -> {
                    with(binding.layer) {
                        setLayerStyle(TextAppearances.LAYER_LAST)
                    }
                    with(binding.frame) {
                        root.visibility = View.GONE
                    }
                }
                else -> {
                    with(binding.layer) {
                        setLayerStyle(TextAppearances.LAYER_MIDDLE)
                    }
                    with(binding.frame) {
                        root.visibility = View.GONE
                    }
                }
            }

            // Whether remittance text is present decides whether the row can be clicked, whether
            // the title is semibold and whether the placeholder string replaces the text.
            val hasRemittanceInfo = !transaction.remittanceInformation.isNullOrBlank()

            with(binding.listItem) {
                isEnabled = hasRemittanceInfo
                if (hasRemittanceInfo) {
                    setOnClickListener {
                        onTransactionClick(
                            item = transaction,
                            view = it
                        )
                    }
                } else {
                    // Clearing the listener stops a recycled row from firing the click of a
                    // transaction it showed before.
                    setOnClickListener(null)
                }
            }
            with(binding.twoLineItem) {
                // A null transaction date gives an empty title.
                setTitle(transaction.transactionDate?.let { date ->
                    TRANSACTION_DATE_FORMATTER.format(date)
                } ?: "")
                isSemibold = hasRemittanceInfo
                setText(if (hasRemittanceInfo) {
                    transaction.remittanceInformation
                } else {
                    context.getString(StringResources.NO_DATA_PLACEHOLDER)
                })
            }
            with(binding.title) {
                text = transaction.formatAmount(amountFormatter)
                // The amount is colored NEGATIVE when isNegativeAmount() is true and DEFAULT_TEXT
                // otherwise.
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        (if (transaction.isNegativeAmount()) {
                            Colors.NEGATIVE
                        } else {
                            Colors.DEFAULT_TEXT
                        })
                    )
                )
            }
        }

        private fun onTransactionClick(
            item: OtherBankAccountTransactions.Transaction,
            view: View
        ) {
            callbacks?.onTransactionSelected(item)
        }

        fun bindDescription(item: AccountDetailsItem.DescriptionItem) {
            if (binding !is SkeletonBinding) {
                throw IllegalArgumentException("Invalid binding instance")
            }
            // showEmptyPage runs for both description kinds. The branches below then set the
            // title, the text and the action button.
            with(binding.loader) {
                showEmptyPage()
            }
            if (item == AccountDetailsItem.DescriptionItem.EmptyDescriptionItem) {
                with(binding.shimmer) {
                    description.setTitle(root.context.getString(StringResources.EMPTY_TITLE))
                    description.setText(root.context.getString(StringResources.EMPTY_TEXT))
                    // Hiding the button and dropping its listener undoes an earlier error binding
                    // on a recycled holder.
                    actionButton.visibility = View.GONE
                    actionButton.setOnClickListener(null)
                }
            } else if (item == AccountDetailsItem.DescriptionItem.ErrorDescriptionItem) {
                with(binding.shimmer) {
                    description.setImage(null)
                    description.setTitle(root.context.getString(StringResources.ERROR_TITLE))
                    description.setText(root.context.getString(StringResources.ERROR_TEXT))
                    actionButton.visibility=  View.VISIBLE
                    actionButton.setOnClickListener { v -> onRetryClick(v) }
                }
            }
        }

        private fun onRetryClick(v: View) {
            // A retry tap is reported through onDismissed. With null callbacks it does nothing.
            callbacks?.onDismissed()
        }

        fun bindLoading() {

        }

        fun bindSkeleton() {
            if (binding !is SkeletonBinding) {
                throw IllegalArgumentException("Invalid binding instance")
            }
            with(binding.loader) {
                // Same SkeletonBinding layout as the description rows, switched to its skeleton
                // state instead of the empty page.
                showSkeleton()
            }
        }
    }
}
