/*
 * Shows merchant transactions in a RecyclerView as groups under date headers, with an optional
 * loading row at the end. updateTransactions sorts incoming operations into a per-day map and
 * flattens it into the items list of headers, transactions and the loading marker, then redraws
 * everything. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on that list
 * through shared numeric view types. Date headers are sticky, and the sticky-header callbacks
 * animate the attached header's background. Row binding casts each holder's binding by the view
 * type it was created for and reports taps through onTransactionClick.
 */
package ge.bog.merchants.presentation

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import viewbinding2.TextViewBinding
import viewbinding2.TransactionItemBinding
import util.FormatDelegates
import text.format.AmountFormatConfig
import text.format.TextFormatter
import app.common.LoadMoreScrollListener
import app.common.StickyHeaderCallback
import app.ui.shimmer.FrameLayoutBinding
import app.ecommerce.model.ECommercePaymentMethodField
import app.ecommerce.model.OperationListItem
import resources.ChartLabelResources
import resources.ChartTextResources
import app.ui.ext.normalizeText
import java.text.DateFormat
import java.util.Date

class TransactionAdapter(private val context: Context) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>(), StickyHeaderCallback,
    LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Invoked with the tapped operation; while it is null, taps do nothing.
     */
    var onTransactionClick: ((OperationListItem) -> Unit)? = null
    /**
     * Created on first use and shared by every holder, so a currency set on it by setCurrency in
     * the Pos branch stays on this one instance for later rows.
     */
    private val formatter: AmountFormatConfig by lazy { AmountFormatConfig().apply { setPattern("###,##0.00") } }
    /**
     * Accumulates operations across calls, keyed by header text; mutableMapOf keeps insertion
     * order, so groups appear in the order their first operation arrived, and a later page sharing
     * a key appends to that existing group.
     */
    private val transactionsByDate = mutableMapOf<String, MutableList<OperationListItem>>()
    /**
     * The flat rows actually displayed, rebuilt from transactionsByDate on every update.
     */
    private val items = mutableListOf<ListItem>()
    private val highlightColor = ContextCompat.getColor(context, ChartTextResources.stickyHeaderHighlight)
    private val defaultColor = ContextCompat.getColor(context, ChartTextResources.stickyHeaderBackground)
    /**
     * Animates the background colour from the default to the highlight colour; it has no target
     * until a header becomes sticky.
     */
    private val highlightAnimator = ObjectAnimator.ofObject(
        null as Any?,
        "backgroundColor",
        ArgbEvaluator(),
        defaultColor,
        highlightColor
    )
    /**
     * Read by the load-more listener and set only by updateTransactions.
     */
    override var hasMoreItems: Boolean = false
        private set

    /**
     * The bounds check lets the callback ask about positions past the end without an index error;
     * only date headers stick.
     */
    override fun isStickyPosition(position: Int): Boolean {
        return position < itemCount && items[position] is ListItem.DateHeaderItem
    }

    /**
     * Point the animator at the header that just became sticky and start the highlight fade.
     */
    override fun onStickyAttached(stickyView: View) {
        highlightAnimator.target = stickyView
        highlightAnimator.start()
    }

    /**
     * Cancelling first stops a running animation from repainting the detached view, then the plain
     * colour is restored.
     */
    override fun onStickyDetached(stickyView: View) {
        highlightAnimator.cancel()
        highlightAnimator.target = null
        stickyView.setBackgroundColor(defaultColor)
    }

    override fun getItemCount() = items.size

    /**
     * These numbers must match the cases in onCreateViewHolder, which picks the binding to inflate
     * from them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.DateHeaderItem -> 2
            is ListItem.TransactionItem -> 3
            ListItem.LoadingItem -> 1
            else -> throw IllegalStateException("Unknown item type")
        }
    }

    /**
     * clear resets only the grouped map; without it the new data merges into the existing groups.
     * Example: clear true, two operations from today, one from another day and hasMore true give
     * six rows: the today header, two rows, the other day's header, one row, and the loading row.
     */
    fun updateTransactions(data: List<OperationListItem>, clear: Boolean, hasMore: Boolean) {
        if (clear) {
            transactionsByDate.clear()
        }
        this.hasMoreItems = hasMore
        this@TransactionAdapter.items.clear()
        data.forEach {
            // An operation without a date falls back to the epoch, so it lands under the header
            // for that formatted day.
            val date = when (it) {
                is OperationListItem.Ecommerce -> it.creationTime ?: Date(0)
                is OperationListItem.Pos -> it.authDate ?: Date(0)
            }
            // Today's operations use the localized today label as key and header text; other days
            // use the formatted date, so operations from one calendar day collapse into one group.
            val key = if (DateUtils.isToday(date.time)) {
                context.getString(ChartLabelResources.today)
            } else {
                TRANSACTION_DATE_FORMATTER.format(date)
            }
            transactionsByDate.getOrPut(key) { mutableListOf() }.add(it)
        }
        transactionsByDate.forEach { (date, transactions) ->
            this@TransactionAdapter.items.add(ListItem.DateHeaderItem(date))
            this@TransactionAdapter.items.addAll(transactions.map(ListItem::TransactionItem))
        }
        this.items.remove(ListItem.LoadingItem)
        // The loading row is always last, so it appears only while more pages are reported.
        if (hasMoreItems) {
            this.items.add(ListItem.LoadingItem)
        }
        // The whole list is redrawn because merging groups can shift rows anywhere.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return when (viewType) {
            1->TransactionViewHolder(
                FrameLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> TransactionViewHolder(
                TextViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            3->TransactionViewHolder(
                TransactionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Each ListItem subtype maps to the holder built for its view type, so the bind call matches
     * the inflated binding.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.DateHeaderItem -> holder.bindDate(item.date)
            is ListItem.TransactionItem -> holder.bindTransaction(item.operation)
            ListItem.LoadingItem -> holder.bindLoading()
        }
    }

    /**
     * Rows of the flat list; LoadingItem is a single object, so it is matched by identity.
     */
    sealed class ListItem {
        data class DateHeaderItem(val date: String) : ListItem()
        data class TransactionItem(val operation: OperationListItem) : ListItem()
        object LoadingItem : ListItem()
    }

    /**
     * Holds whichever binding onCreateViewHolder inflated; each bind method casts to the binding
     * its view type implies.
     */
    inner class TransactionViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDate(date: String) {
            (binding as TextViewBinding).textView.text = date
        }

        /**
         * The loading row has nothing to fill in and is shown as inflated.
         */
        fun bindLoading() {
        }

        fun bindTransaction(transaction: OperationListItem) {
            val binding = binding as TransactionItemBinding
            // Hidden only on the list's last row; while the loading row is last, the final
            // transaction keeps it visible.
            binding.iconBinding.contentView.isVisible = adapterPosition != items.lastIndex
            when (transaction) {
                is OperationListItem.Ecommerce -> {
                    val product = transaction.paymentMethod
                    // A missing amount shows as empty text; loyalty amounts show only the integer
                    // part followed by the currency text
                    val amount = if (transaction.amount == null) {
                        ""
                    } else if (product?.method == ECommercePaymentMethodField.PaymentMethod.LOYALTY) {
                        "${transaction.amount.toBigInteger()}${transaction.currency.normalizeText()}"
                    } else {
                        // The amount is passed as its string form; a null amount shows as empty
                        // text instead of reaching the formatter.
                        formatter.format("${transaction.amount}", suffix = transaction.currency.normalizeText())
                    }

                    binding.reverseTextItem.apply {
                        isSemibold = true
                        text = amount
                        title = transaction.status?.name
                        titleColorRes = transaction.status.textColor()
                        setHorizontalGravity(Gravity.END)
                    }
                    binding.threeLineItem.apply {
                        text = product?.name
                        title = transaction.orderId.orEmpty()
                        subtitle = transaction.cardType.orEmpty()
                    }
                    binding.iconView.setImageResource(transaction.paymentMethod.iconResId())

                }

                is OperationListItem.Pos -> {

                    // The currency is set on the shared formatter before formatting because
                    // formatAmount takes only the amount text.
                    formatter.setCurrency(transaction.ccy.normalizeText())
                    val amount = formatter.formatAmount("${transaction.amount}")

                    binding.reverseTextItem.apply {
                        isSemibold = true
                        text = amount
                        title = transaction.status?.name
                        titleColorRes = transaction.status.textColor()
                        setHorizontalGravity(Gravity.END)
                    }
                    binding.threeLineItem.apply {
                        text = transaction.transType?.name.orEmpty()
                        title = transaction.merchantName.orEmpty()
                        subtitle = transaction.cardMask.orEmpty()
                    }
                    binding.iconView.setImageResource(transaction.transType.iconResId())

                }
            }

            // The listener is replaced on every bind so a recycled view reports the operation it
            // now shows.
            binding.root.setOnClickListener {
                onItemClick(transaction, it)
            }
        }

        /**
         * The view argument is not used; the callback receives only the operation.
         */
        private fun onItemClick(transaction: OperationListItem, view: View) {
            onTransactionClick?.invoke(transaction)
        }
    }

    companion object {
        /**
         * Formats header keys for days other than today as year, full month name, then day; the
         * same text is both the map key and the displayed header.
         */
        private val TRANSACTION_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("yyyy MMMM, dd")
    }
}
