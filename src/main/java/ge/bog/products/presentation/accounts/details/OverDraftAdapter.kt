/*
 * Shows an overdraft as a list of rows, each row being one title and one formatted value.
 * Assigning item rebuilds viewTypes and refreshes the whole list, so the row count is zero for
 * null and five otherwise. onBindViewHolder reads every value from the current item through
 * requireItem. Missing amounts, rates and dates are shown as "-".
 */
package ge.bog.products.presentation.accounts.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import currency.CurrencyFormatter
import app.databinding2.TwoLineTextItemBinding
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import kotlin.properties.Delegates
import account.model.AccountDetails
import res.AccountDetailsStrings
import util.FormatDelegates

class OverDraftAdapter : RecyclerView.Adapter<OverDraftAdapter.OverDraftViewHolder>() {
    /**
     * Assigning a value equal to the current one does nothing; any real change clears the rows
     * and, for a non-null value, adds the five row types in a fixed order before redrawing
     * everything.
     */
    var item: AccountDetails.OverDraft? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            viewTypes.clear()
            if (new != null) {
                viewTypes += TYPE_LIMIT
                viewTypes += TYPE_AVAILABLE
                viewTypes += TYPE_RATE
                viewTypes += TYPE_INTEREST
                viewTypes += TYPE_DATE
            }
            notifyDataSetChanged()
        }
    }
    /**
     * The observer runs only on later assignments, never at construction, so this list already
     * exists when it is first used.
     */
    private val viewTypes = mutableListOf<Int>()

    override fun getItemCount() = viewTypes.size

    /**
     * The view type only tells rows apart in onBindViewHolder, since every type inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int) = viewTypes[position]

    override fun onBindViewHolder(holder: OverDraftViewHolder, position: Int) {
        val binding = holder.binding

        // Rows exist only while item is non-null, so requireItem succeeds for every position bound
        // here.
        when (viewTypes[position]) {
            TYPE_LIMIT -> with(binding.textItem) {
                title = context.getString(AccountDetailsStrings.accountdetails_limit_title)
                text = formatAmount(requireItem().overdraftLimit, requireItem().ccy)
            }

            TYPE_AVAILABLE -> with(binding.textItem) {
                title = context.getString(AccountDetailsStrings.accountdetails_available_limit_title)
                text = formatAmount(requireItem().availableOverdraftLimit, requireItem().ccy)
            }

            TYPE_RATE -> with(binding.textItem) {
                title = context.getString(AccountDetailsStrings.accountdetails_rate_title)
                text = formatPercent(requireItem().overdraftInterestRate)
            }

            TYPE_INTEREST -> with(binding.textItem) {
                title = context.getString(AccountDetailsStrings.accountdetails_interest_term_title)
                text = formatAmount(requireItem().interestAccrued, requireItem().ccy)
            }

            TYPE_DATE -> with(binding.textItem) {
                title = context.getString(AccountDetailsStrings.accountdetails_last_payment_date_title)
                // A present end date is shown as dd.MM.yyyy.
                text = requireItem().endDate?.let { DATE_FORMATTER.format(it) } ?: "-"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverDraftViewHolder {
        val binding = TwoLineTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OverDraftViewHolder(binding)
    }

    /**
     * Uses the pattern ###,##0.00, so 1234.5 becomes "1,234.50" followed by a space and the
     * formatted currency when the locale groups with commas.
     */
    private fun formatAmount(amount: BigDecimal?, ccy: String?): String = amount?.run {
        "${AMOUNTS_FORMATTER.format(this)} ${CurrencyFormatter.format(ccy)}"
    } ?: "-"

    /**
     * Uses the pattern #.## for at most two decimals, so 12.5 gives "12.5 %" and 3 gives "3 %".
     */
    private fun formatPercent(percent: BigDecimal?): String = percent?.run {
        "${PERCENT_FORMATTER.format(this)} %"
    } ?: "-"

    /**
     * Throws IllegalArgumentException if item is null.
     */
    private fun requireItem(): AccountDetails.OverDraft = requireNotNull(item)

    companion object Formatters {
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")
        private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")
        private val PERCENT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("#.##")
        // These are plain row identifiers, and their numeric values carry no meaning beyond being
        // distinct.
        private const val TYPE_LIMIT = 1
        private const val TYPE_AVAILABLE = 2
        private const val TYPE_RATE = 3
        private const val TYPE_INTEREST = 4
        private const val TYPE_DATE = 5
    }

    inner class OverDraftViewHolder(val binding: TwoLineTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
