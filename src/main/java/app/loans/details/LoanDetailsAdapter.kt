/*
 * Shows the fields of one loan as rows of a RecyclerView. Assigning `item` runs ItemObserver,
 * which rebuilds `itemTypes`, an ordered list of integer row codes chosen by `detailType`, and
 * then refreshes the whole list. RecyclerView takes the row count and each row's code from that
 * list, inflates a layout per code in onCreateViewHolder, and DetailViewHolder.bind fills a title
 * and value from the current `item` through the format helpers, using "-" where a value is
 * missing. The contract row hands the loan's contract URL to `listener` on click.
 */
package app.loans.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import currency.CurrencyFormatter
import app.ui.binding6.SingleLineItemBinding
import app.ui.binding4.TwoLineListItemBinding
import app.loan7.LoanDetails
import resources.LoanStrings
import util.FormatDelegates
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * `detailType` is fixed at construction, so one adapter instance always produces the same set of
 * rows for a given loan.
 */
class LoanDetailsAdapter(private val detailType: DetailType) :
    RecyclerView.Adapter<LoanDetailsAdapter.DetailViewHolder>() {

    companion object {

        /**
         * "###,##0.00" groups thousands and keeps exactly two decimals, so 1234.5 prints as
         * 1,234.50 before the currency text is added.
         */
        private val AMOUNT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat(pattern = "###,##0.00")
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat(pattern = "dd MMM, yyyy")
        /**
         * "#.##" keeps at most two decimals and drops trailing zeros, so 7.50 prints as 7.5 and
         * 12.00 as 12.
         */
        private val PERCENT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat(pattern = "#.##")

        /**
         * Row codes double as RecyclerView view types; each one picks both the layout and the
         * branch in bind.
         */
        private const val item1 = 1
        private const val item2 = 2
        private const val item3 = 3
        private const val item4 = 4
        private const val item5 = 5
        private const val item6 = 6
        private const val item7 = 7
        private const val item8 = 8
        private const val item9 = 9
        private const val item10 = 10
        private const val item11 = 11
        private const val item12 = 12
        private const val item13 = 13
        private const val item14 = 14
        private const val item15 = 15
        private const val item16 = 16
        private const val item17 = 17
        private const val item18 = 18

        /**
         * Codes 1 to 16 share the two-line layout; 18 also uses it but lies outside this range and
         * is listed separately in onCreateViewHolder.
         */
        private val items1to16 = item1..item16
    }

    /**
     * Row codes in display order, rebuilt by ItemObserver; it is empty while `item` is null, so no
     * rows are shown then.
     */
    private val itemTypes: MutableList<Int> = mutableListOf()

    /**
     * Delegated so that every assignment, including null, reaches ItemObserver.afterChange and
     * rebuilds the rows.
     */
    var item: LoanDetails? by ItemObserver()

    /**
     * Read at click time, so setting it after the rows are bound still takes effect.
     */
    var listener: UrlClickListener? = null

    /**
     * Throws IllegalArgumentException when no loan is set; rows exist only while `item` is
     * non-null, so binding does not normally reach that case.
     */
    private fun requireItem(): LoanDetails = requireNotNull(item)

    override fun getItemCount(): Int = itemTypes.size

    override fun getItemViewType(position: Int): Int = itemTypes[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Code 17 gets the single-line layout and every other known code the two-line one; an
        // unknown code throws IllegalStateException.
        val binding: ViewBinding = when (viewType) {
            in items1to16, item18 -> TwoLineListItemBinding.inflate(
                inflater,
                parent,
                false
            )
            item17 -> SingleLineItemBinding.inflate(inflater, parent, false)
            else -> error("Unknown viewType")
        }
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) =
        holder.bind(requireItem())

    /**
     * A null amount shows "-" with no currency; otherwise the currency text from CurrencyFormatter
     * is appended after a space, and `ccy` is passed on even when null.
     */
    private fun formatAmount(amount: BigDecimal?, ccy: String?): String {
        if (amount == null) return "-"
        return AMOUNT_FORMATTER.format(amount) + " ${CurrencyFormatter.format(ccy)}"
    }

    private fun formatDate(date: Date?): String {
        if (date == null) return "-"
        return DATE_FORMATTER.format(date)
    }

    private fun formatPercent(value: BigDecimal?): String {
        if (value == null) return "-"
        return PERCENT_FORMATTER.format(value) + " %"
    }

    fun interface UrlClickListener {
        fun openUrl(url: String)
    }

    /**
     * `itemViewType` is the code returned by getItemViewType for this holder's position, so bind
     * needs no separate lookup of the row.
     */
    inner class DetailViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        // Casts the binding to the type the row expects
        private inline fun <reified T : ViewBinding> ViewBinding.requireBinding(): T =
            requireNotNull(this as? T) { "Invalid binding instance." }

        fun bind(item: LoanDetails) {

            when (itemViewType) {
                item1 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.productNameTitle))
                    textItem.setText(item.productName ?: "-")
                }

                item2 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.accountNumberTitle))
                    textItem.setText(item.accountNumber ?: "-")
                }

                item3 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.contractNumberTitle))
                    textItem.setText(item.contractNumber ?: "-")
                }

                item4 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.borrowersTitle))
                    // Borrower names are joined with ", "; a null list shows "-".
                    textItem.setText(item.borrowers?.joinToString(", ") ?: "-")
                }

                item5 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.periodTitle))
                    // Each end is formatted on its own, so a missing start date gives "- - "
                    // followed by the end date.
                    textItem.setText("${formatDate(item.startDate)} - ${formatDate(item.endDate)}")
                }

                item6 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.interestRateTitle))
                    textItem.setText(formatPercent(item.interestRate))
                }

                item7 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.loanAmountTitle))
                    textItem.setText(formatAmount(item.loanAmount, item.ccy))
                }

                item8 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.outstandingAmountTitle))
                    textItem.setText(formatAmount(item.outstandingAmount, item.ccy))
                }

                item9 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.disbursementDateTitle))
                    textItem.setText(formatDate(item.disbursementDate))
                }

                item10 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.overdueAmountTitle))
                    textItem.setText(formatAmount(item.overdueAmount, requireItem().ccy))
                }

                item11 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.effectiveRateTitle))
                    textItem.setText(formatPercent(item.effectiveRate))
                }

                item12 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.purposeTitle))
                    textItem.setText(item.purpose ?: "-")
                }

                item13 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.insuranceTitle))
                    textItem.setText(
                        item.insured?.let {
                            textItem.context.getString(
                                if (it) LoanStrings.yes else LoanStrings.no
                            )
                        } ?: "-")
                }

                item14 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.nextPaymentDateTitle))
                    textItem.setText(formatDate(item.nextPaymentDate))
                }

                item15 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.nextPaymentAmountTitle))
                    textItem.setText(formatAmount(item.nextPaymentAmount, requireItem().ccy))
                }

                item16 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.noticeTitle))
                    // The value here is a fixed string resource, not a loan field; whether the row
                    // appears at all depends on `hasNotice`.
                    textItem.setText(textItem.context.getString(LoanStrings.noticeText))
                }

                item17 -> {
                    binding.root.apply {
                        // The loan's URL is read when the row is clicked rather than when it is
                        // bound, so a loan assigned after binding supplies its own URL; with no
                        // listener the click does nothing.
                        isClickable = true
                        setOnClickListener { listener?.openUrl(requireItem().contractUrl) }
                    }
                }

                item18 -> with(binding.requireBinding<TwoLineListItemBinding>()) {
                    textItem.setTitle(textItem.context.getString(LoanStrings.penaltyRateTitle))
                    textItem.setText(formatPercent(item.penaltyRate))
                }
            }
        }
    }

    /**
     * Starts at null, so the adapter shows no rows until a loan is assigned.
     */
    inner class ItemObserver : ObservableProperty<LoanDetails?>(null) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: LoanDetails?,
            newValue: LoanDetails?
        ) {

            // Compared with equals, so assigning an equal loan keeps the current rows and skips
            // the refresh.
            if (oldValue != newValue) {
                // Cleared before refilling so that a null value leaves zero rows.
                itemTypes.clear()

                if (newValue != null) {
                    when (detailType) {
                        DetailType.NEXT_PAY_DETAILS -> {
                            itemTypes.addAll(
                                listOf(
                                    item14,
                                    item15
                                )
                            )
                        }
                        DetailType.LOAN_DETAILS -> {
                            // Gives 15 rows, or 16 when the notice is shown; the notice sits after
                            // the contract number, the penalty rate after the interest rate, and
                            // the contract link comes last.
                            itemTypes.addAll(
                                listOfNotNull(
                                    item1,
                                    item2,
                                    item3,
                                    item16.takeIf { item?.hasNotice == true },
                                    item4,
                                    item5,
                                    item6,
                                    item18,
                                    item7,
                                    item8,
                                    item9,
                                    item10,
                                    item11,
                                    item12,
                                    item13,
                                    item17
                                )
                            )
                        }
                    }
                }

                // Needed because rows may be added, removed or reordered at once; RecyclerView
                // would otherwise keep showing the old count and codes.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Picks the row set: NEXT_PAY_DETAILS shows only the next payment date and amount, and
     * LOAN_DETAILS shows the full loan.
     */
    enum class DetailType {
        NEXT_PAY_DETAILS,
        LOAN_DETAILS,
    }
}
