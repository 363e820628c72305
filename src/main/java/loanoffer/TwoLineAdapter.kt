/*
 * Base adapter for label/value rows. Subclasses turn their data into TwoLineItem rows with
 * createItem and the shared formatters, then pass the list to setItems. setItems replaces every
 * row and redraws the whole list. Each row's title is a string resource resolved at bind time.
 */
package loanoffer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.TwoLineTextItemBinding
import app.ui.ext.orDash
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import util.FormatDelegates

internal open class TwoLineAdapter : RecyclerView.Adapter<TwoLineAdapter.TwoLineViewHolder>() {

    /**
     * Kept in the order setItems received it; empty until the first call.
     */
    private var items: List<TwoLineItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoLineViewHolder {
        return LayoutInflater
            .from(parent.context)
            .let { TwoLineTextItemBinding.inflate(it, parent, false) }
            .let(::TwoLineViewHolder)
    }

    override fun onBindViewHolder(holder: TwoLineViewHolder, position: Int) {
        holder.bind(items[position])
    }

    protected fun setItems(items: List<TwoLineItem>) {
        this.items = items
        // Redraws everything because the new list may differ from the old one in both length and
        // content.
        notifyDataSetChanged()
    }

    protected fun formatAmount(amount: BigDecimal?): String? {
        return amount?.let(AMOUNTS_FORMATTER::format)
    }

    protected fun formatDate(date: Date?): String? {
        return date?.let(DATE_FORMATTER::format)
    }

    /**
     * Unlike the other formatters, the result goes through orDash, so a null rate reaches
     * createItem in whatever form orDash returns. For example, 7.5 becomes "7.5 %" and 7 becomes
     * "7 %".
     */
    protected fun formatRate(rate: BigDecimal?): String? {
        return rate
            ?.let(RATE_FORMATTER::format)
            ?.let { "$it %" }
            .orDash()
    }

    // Blank or missing text yields no row
    protected fun createItem(@StringRes titleResId: Int, text: String?): TwoLineItem? {
        return text?.takeIf(String::isNotBlank)?.let { TwoLineItem(titleResId, it) }
    }

    inner class TwoLineViewHolder(
        private val binding: TwoLineTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(twoLineItem: TwoLineItem) {
            binding.textItem.apply {
                // The title is only a resource id, so it is resolved here against the row view's
                // context.
                title = context.getString(twoLineItem.title)
                text = twoLineItem.text
            }
        }
    }

    companion object {
        /**
         * Two-digit day and month and a four-digit year, separated by dots.
         */
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")
        private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")
        /**
         * Up to two decimals with trailing zeros dropped, unlike AMOUNTS_FORMATTER, which always
         * shows two.
         */
        private val RATE_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.##")
    }
}
