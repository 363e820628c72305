/*
 * Shows a bank statement as a RecyclerView list in which transactions are grouped under day
 * headers, with an optional totals row at the top and a loading row at the bottom. updateData
 * merges each page of transactions into a map keyed by day, then rebuilds the flat ListItem list
 * from that map. getItemViewType maps each ListItem subtype to a number, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder calls the matching bind method on the
 * holder. Sticky date headers fade to a highlight colour while attached and return to the base
 * colour when detached. One amount formatter is shared by all holders, so each bind method sets
 * its prefix and suffix before formatting.
 */
package app.statement.list

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.LoadMoreScrollListener
import app.common.StickyHeaderCallback
import currency.CurrencyFormatter
import app.filter.binding.ItemDateHeaderBinding
import app.filter.binding.ItemProgressBinding
import app.filter.binding.ItemTotalsBinding
import app.filter.binding.ItemTransactionBinding
import app.filter.binding.ItemBalanceBinding
import app.banking.input.TurnBalanceType
import app.operations.StatementTotal
import app.operations.Transaction2
import app.operations.TransactionStandard
import app.resources.R
import ge.bog.designsystem.components.list.TwoLineReverseTextItem
import ge.bog.designsystem.components.totalstate.TotalStateView
import com.bumptech.glide.Glide
import text.format.AmountFormatConfig
import text.format.TextFormatter
import util.FormatDelegates
import java.text.DateFormat
import java.util.Date

/**
 * Acts as the RecyclerView adapter, as the sticky-header callback and as the source that tells
 * LoadMoreScrollListener whether more pages exist.
 */
class TransactionListAdapter(private val context: Context) :
    RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder>(),
    StickyHeaderCallback,
    LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Each subtype becomes one list row with its own view type, from 1 for ProgressItem through 6
     * for BalanceItem.
     */
    sealed class ListItem {
        object ProgressItem : ListItem()
        data class DateHeaderItem(val date: String) : ListItem()
        data class TransactionItem(val transaction: Transaction2) : ListItem()
        data class TransactionStandardItem(val transactionStandard: TransactionStandard) :
            ListItem()

        data class BalanceItem(val transaction: TransactionStandard) :
            ListItem()

        data class StatementTotals(val totals: StatementTotal) : ListItem()
    }

    fun interface ItemClickListener {
        fun onItemClick(item: ListItem)
    }


    companion object {
        /**
         * Held in the companion, so all adapter instances share one formatter; its output is the
         * group key and also the header text.
         */
        private val TRANSACTION_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("yyyy MMMM, dd")
    }

    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives the clicks.
     */
    private var listener: ItemClickListener? = null
    /**
     * Holds the isMoreDataAvailable flag from the latest updateData call.
     */
    private var footerVisible = false

    /**
     * The flat rows the RecyclerView shows; updateData rebuilds the whole list on every call.
     */
    private val items = mutableListOf<ListItem>()
    /**
     * One map serves both transaction kinds and is viewed through the two casts below;
     * LinkedHashMap keeps keys in first-insert order, and that order fixes the order of the
     * headers.
     */
    private val groupedTransactions = LinkedHashMap<String, MutableList<Any>>()

    /**
     * The cast is unchecked, so element types are not verified here; the wrong type would only
     * fail when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun transactionGroups() = groupedTransactions as MutableMap<String, MutableList<Transaction2>>
    @Suppress("UNCHECKED_CAST")
    private fun standardTransactionGroups() = groupedTransactions as MutableMap<String, MutableList<TransactionStandard>>
    /**
     * Holders change prefix and suffix on this one shared instance, so a value set for one row
     * stays until the next bind sets it again.
     */
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig().apply { pattern = "###,##0.00" }
    }
    private val highlightColor = ContextCompat.getColor(context, R.color.HIGHLIGHT)
    private val baseColor = ContextCompat.getColor(context, R.color.BASE)
    /**
     * Created without a target; onStickyAttached attaches it to the current header view, and the
     * ArgbEvaluator fades from baseColor to highlightColor.
     */
    private val highlightAnimator = ObjectAnimator.ofObject(null as Any?, "backgroundColor", ArgbEvaluator(), baseColor, highlightColor)

    /**
     * Compares with itemCount before indexing, so a position outside the list returns false
     * instead of throwing.
     */
    override fun isStickyPosition(position: Int) = position <
            itemCount && items[position] is ListItem.DateHeaderItem

    override fun onStickyAttached(stickyHeader: View) {
        highlightAnimator.target = stickyHeader
        highlightAnimator.start()
    }

    /**
     * Lets the load-more listener request a new page only while the last update reported more
     * data.
     */
    override val hasMoreItems: Boolean
        get() = footerVisible

    override fun getItemCount() = items.size
    /**
     * These numbers must match the cases in onCreateViewHolder, or creating the view holder
     * throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        ListItem.ProgressItem -> 1
        is ListItem.DateHeaderItem -> 2
        is ListItem.TransactionItem -> 3
        is ListItem.TransactionStandardItem -> 4
        is ListItem.StatementTotals -> 5
        is ListItem.BalanceItem -> 6
        else -> throw IllegalStateException("Unknown item type")
    }


    /**
     * Clearing the target frees the header view, and the colour is set back by hand because cancel
     * can stop the fade partway.
     */
    override fun onStickyDetached(stickyHeader: View) {
        highlightAnimator.cancel()
        highlightAnimator.target = null
        stickyHeader.setBackgroundColor(baseColor)
    }

    /**
     * With clear true, groups start empty; with clear false, the new page is merged into the
     * groups built earlier. The transactions list takes priority, transactionsStandard is used
     * only when transactions is null, and if both are null the list is left empty.
     */
    fun updateData(
        data: OperationsData,
        clear: Boolean
    ) {
        val transactions = data.transactions
        val transactionsStandard = data.transactionsStandard
        val totals = data.statementTotal
        val hasMore = data.isMoreDataAvailable
        footerVisible = hasMore
        items.clear()

        if (transactions != null) {
            if (clear) {
                transactionGroups().clear()
            }

            val groups = transactionGroups()
            transactions.forEach { transaction ->
                val date = transaction.postDate ?: Date(0)
                // A null postDate becomes Date(0), which is then formatted like any other date; a
                // post date on the current day gets the TODAY string instead of a formatted date.
                val dateStr = if (DateUtils.isToday(date.time)) {
                    context.getString(R.string.TODAY)
                } else {
                    TRANSACTION_DATE_FORMATTER.format(date)
                }

                // If a later page contains a day that is already in the map, its rows join that
                // day's group, so no second header appears.
                val groupList = groups[dateStr] ?: ArrayList<Transaction2>().also {
                    groups[dateStr] =
                        it
                }
                groupList.add(transaction)
            }

            // Produces each header followed by its rows. For example, page 1 with two rows on day
            // A, followed by page 2 with one row on day A and one on day B, gives: A, three rows,
            // B, one row.
            for ((dateHeader, transactions) in groups) {
                items.addAll(
                    buildList {
                        add(ListItem.DateHeaderItem(dateHeader))
                        transactions.forEach { transaction2 ->
                            add(ListItem.TransactionItem(transaction2))
                        }
                    }
                )
            }

            val progressItem = ListItem.ProgressItem
            items.remove(progressItem)
            // The loading row is added last, so it is always the final position while more data
            // exists.
            if (hasMore) {
                items.add(progressItem)
            }
        } else if (transactionsStandard != null) {
            if (clear) {
                standardTransactionGroups().clear()
            }

            val groups = standardTransactionGroups()
            transactionsStandard.forEach { transaction ->
                val date = transaction.postDate ?: Date(0)
                val dateStr = if (DateUtils.isToday(date.time)) {
                    context.getString(R.string.TODAY)
                } else {
                    TRANSACTION_DATE_FORMATTER.format(date)
                }

                val groupList =
                    groups[dateStr] ?: ArrayList<TransactionStandard>().also {
                        groups[dateStr] = it
                    }
                groupList.add(transaction)
            }

            for ((dateHeader, transactions) in groups) {
                items.addAll(
                    buildList {
                        add(ListItem.DateHeaderItem(dateHeader))
                        transactions.forEach { transactionStandard ->
                            if (transactionStandard.itemType == TurnBalanceType.BALANCE)
                                add(ListItem.BalanceItem(transactionStandard))
                            else
                                add(ListItem.TransactionStandardItem(transactionStandard))
                        }
                    }
                )
            }

            // Totals appear only in the standard-transaction branch and are placed at index 0,
            // above the first date header.
            if (totals != null) {
                items.add(0,
                    ListItem.StatementTotals(totals)
                )
            }

            val progressItem = ListItem.ProgressItem
            items.remove(progressItem)
            if (hasMore) {
                items.add(progressItem)
            }
        }


        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            ListItem.ProgressItem -> holder.bindProgress()
            is ListItem.DateHeaderItem -> holder.bindDateHeader(item.date)
            is ListItem.TransactionItem -> holder.bindTransaction(item.transaction)
            is ListItem.TransactionStandardItem -> holder.bindTransactionStandard(item.transactionStandard)
            is ListItem.BalanceItem -> holder.bindBalance(item.transaction)
            is ListItem.StatementTotals -> holder.bindTotals(item.totals)
        }
    }

    /**
     * View types 3 and 4 both inflate ItemTransactionBinding; each layout is inflated without
     * attaching it to the parent, and RecyclerView adds it later.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder = when (viewType) {
        1 -> TransactionViewHolder(
            ItemProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        2 -> TransactionViewHolder(
            ItemDateHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        3 -> TransactionViewHolder(
            ItemTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        4 -> TransactionViewHolder(
            ItemTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        5 -> TransactionViewHolder(
            ItemTotalsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        6 -> TransactionViewHolder(
            ItemBalanceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        else -> throw IllegalStateException("Unknown view type")
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Stores the binding as a plain ViewBinding; each bind method casts it to the type created for
     * its view type, so calling the wrong bind method throws ClassCastException.
     */
    inner class TransactionViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindBalance(transaction: TransactionStandard) {
            // This cast statement smart-casts binding for the rest of the method.
            binding as ItemBalanceBinding
            val transactionCCY = CurrencyFormatter.format(transaction.entriesCcy)
            val laryCCY = CurrencyFormatter.format("GEL")
            // Both currencies go through CurrencyFormatter before being compared. If they differ,
            // the row shows the balance in the entry currency, the GEL balance and the rate;
            // otherwise it shows only the GEL balance, with empty strings for the two other format
            // arguments.
            if(transactionCCY != laryCCY) {
                // The suffix is cleared and the prefix is changed between the two wrapValue calls,
                // so each amount carries its own currency label.
                amountFormatter.suffix = ""
                amountFormatter.prefix = "$transactionCCY, "
                val amount = amountFormatter.wrapValue(transaction.balance.toString())
                amountFormatter.prefix = "$laryCCY, "
                val amountL = amountFormatter.wrapValue(transaction.balanceInLari.toString())
                binding.summaryText.text = context.getString(R.string.TransactionSummary, amount, amountL,
                    context.getString(R.string.rate, transaction.rate.toString()))
            } else {
                amountFormatter.suffix = ""
                amountFormatter.prefix = "$laryCCY"
                val amountL = amountFormatter.wrapValue(transaction.balanceInLari.toString())
                binding.summaryText.text = context.getString(R.string.TransactionSummary, amountL, "", "")
            }
        }

        fun bindDateHeader(date: String) {
            val binder = binding as ItemDateHeaderBinding
            binder.dateText.text = date
        }

        fun bindTotals(totals: app.operations.StatementTotal) {
            val binder = binding as ItemTotalsBinding
            val totalState = binder.totalState
            // If the formatter returns null, the currency falls back to an empty string.
            val currency = CurrencyFormatter.format(totals.ccy) ?: ""
            val inBalanced = totalState.context.getString(R.string.statement_totals_in_balance)
            val outBalance = totalState.context.getString(R.string.statement_totals_out_balance)
            val totalDebit = totalState.context.getString(R.string.statement_totals_total_debit)
            val totalCredit = totalState.context.getString(R.string.statement_totals_total_credit)
            // All four totals must be non-null; the !! operators throw NullPointerException if any
            // of them is missing.
            totalState.setItems(listOf(
                TotalStateView.TotalItem(inBalanced, totals.inBalance!!, currency),
                TotalStateView.TotalItem(outBalance, totals.outBalance!!, currency),
                TotalStateView.TotalItem(totalDebit, totals.totalDebit!!, currency),
                TotalStateView.TotalItem(totalCredit, totals.totalCredit!!, currency)
            ))
        }

        /**
         * The loading row shows no data, so there is nothing to bind.
         */
        fun bindProgress() {
        }

        fun bindTransaction(transaction: Transaction2) {
            val binder = binding as ItemTransactionBinding
            val ccy = CurrencyFormatter.format(transaction.ccy)
            // The divider is hidden only on the last row of the whole adapter, not at the end of
            // each day group.
            binder.divider.visibility = if (adapterPosition != items.lastIndex) View.VISIBLE else View.GONE
            // A null isOut counts as incoming, so the row gets the credit colour and the "+ "
            // suffix.
            if (transaction.isOut == true) {
                binder.amountText.setTextColor(
                    ContextCompat.getColor(binder.root.context, R.color.DEBIT)
                )
                amountFormatter.prefix = " $ccy"
                amountFormatter.suffix = "- "
            } else {
                binder.amountText.setTextColor(
                    ContextCompat.getColor(binder.root.context, R.color.CREDIT)
                )
                amountFormatter.prefix = " $ccy"
                amountFormatter.suffix = "+ "
            }
            binder.amountText.text = amountFormatter.wrapValue(transaction.amount.toString())

            with(binder.titleItem) {
                setTitle(transaction.entryComment ?: "-")
                setText(transaction.operationTitle ?: "-")
            }

            // The placeholder shows while the image loads and also when the load fails.
            Glide.with(binder.iconImage).load(transaction.icon).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(binder.iconImage)

            // The click creates a new TransactionItem around the bound transaction; a data class
            // with the same contents is equal to the row in items.
            binder.root.setOnClickListener {
                listener?.onItemClick(ListItem.TransactionItem(transaction))
            }
        }

        fun bindTransactionStandard(transaction: TransactionStandard) {
            val binder = binding as ItemTransactionBinding
            val ccy = CurrencyFormatter.format(transaction.entriesCcy)
            // debit is checked first, so a row with both fields set shows the debit; a row with
            // neither shows empty amount text.
            if (transaction.debit != null) {
                binder.amountText.setTextColor(
                    ContextCompat.getColor(binder.root.context, R.color.DEBIT)
                )
                amountFormatter.prefix = " $ccy"
                amountFormatter.suffix = "- "
                binder.amountText.text = amountFormatter.wrapValue(transaction.debit.toString())
            } else if (transaction.credit != null) {
                binder.amountText.setTextColor(
                    ContextCompat.getColor(binder.root.context, R.color.CREDIT)
                )
                amountFormatter.prefix = " $ccy"
                amountFormatter.suffix = "+ "
                binder.amountText.text = amountFormatter.wrapValue(transaction.credit.toString())
            } else {
                binder.amountText.text = ""
            }

            with(binder.titleItem) {
                setTitle(transaction.entryComment ?: "-")
                setText(transaction.benefName ?: "-")
            }

            Glide.with(binder.iconImage).load(transaction.icon).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(binder.iconImage)

            // Reports a TransactionStandardItem even for rows that were laid out as standard
            // transactions inside a group.
            binder.root.setOnClickListener {
                listener?.onItemClick(ListItem.TransactionStandardItem(transaction))
            }
        }
    }
}
