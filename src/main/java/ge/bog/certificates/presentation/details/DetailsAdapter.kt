/*
 * Renders certificate details as a RecyclerView list whose rows are chosen by integer view types
 * kept in itemTypes. Assigning details runs DetailsObserver, which rebuilds that list and
 * refreshes the adapter. onCreateViewHolder then inflates a button layout or a two-line layout for
 * each type, and onBindViewHolder fills titles from DepositStrings and values from the current
 * details. Amounts, dates and rates go through shared formatters, and the download row passes the
 * contract URL to the listener.
 */
package ge.bog.certificates.presentation.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import deposit2.DepositCertificateDetails
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import resources.DepositStrings
import app.ui.ext.normalizeText
import app.ui.ext.orDash
import ui.product.ListItemButtonBinding
import ui.product.TwoLineListItemBinding
import util.FormatDelegates

// View types of the details list
internal const val ITEM_TYPE = 1
internal const val ITEM_AMOUNT = 2
internal const val ITEM_DATE = 3
internal const val ITEM_MATURITY_DATE = 4
internal const val ITEM_RATE = 5
internal const val ITEM_MARKET_VALUE = 6
internal const val ITEM_NOMINAL_VALUE = 7
internal const val ITEM_PRINCIPAL_TOTAL = 8
internal const val ITEM_INT_PERIOD_TYPE = 9
internal const val ITEM_NEXT_WITHDRAWAL_DATE = 10
/**
 * ITEM_DOWNLOAD_CONTRACT is the only type that gets the button layout in onCreateViewHolder; every
 * other type shares the two-line layout.
 */
internal const val ITEM_DOWNLOAD_CONTRACT = 11

/**
 * The suppression is needed because DetailsObserver refreshes with notifyDataSetChanged on every
 * assignment of details.
 */
@SuppressLint("NotifyDataSetChanged")
class DetailsAdapter(private val onContractDownloadClickListener: ContractDownloadListener) :
    RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>() {

    private val _itemTypes = mutableListOf<Int>()
    /**
     * Returns the same list as _itemTypes, not a copy, so edits made by DetailsObserver change
     * what getItemCount and getItemViewType see.
     */
    internal val itemTypes: MutableList<Int>
        get() = _itemTypes
    /**
     * Setting this calls DetailsObserver.afterChange after the new value is stored, which rebuilds
     * the rows.
     */
    var details: DepositCertificateDetails? by DetailsObserver(null, this)

    fun interface ContractDownloadListener {
        fun onContractDownloadClick(contractUrl: String?)
    }

    class DetailsViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These casts hold only when the getter matches the layout chosen for the holder's
         * viewType; calling the wrong one throws ClassCastException.
         */
        fun getDetailsBinding() = binding as TwoLineListItemBinding
        fun getDownloadBinding() = binding as ListItemButtonBinding
    }


    /**
     * For 1234.5 the pattern gives "1,234.50", followed by a space and the normalized currency
     * code. A null amount skips formatting and goes to orDash().
     */
    private fun formatAmount(amount: BigDecimal?): String =
        amount?.let { AMOUNT_FORMATTER.format(it) + " " + details?.currencyCode.normalizeText() }
            .orDash()

    private fun formatDate(date: Date?): String =
        date?.let { DATE_FORMATTER.format(it) }.orDash()

    /**
     * Shows up to two decimals and drops trailing zeros, so 5.50 becomes "5.5 %" and 5 becomes "5
     * %".
     */
    private fun formatRate(rate: BigDecimal?): String =
        rate?.let { RATE_FORMATTER.format(rate) + " %" }.orDash()

    override fun getItemCount() = _itemTypes.size

    override fun getItemViewType(position: Int): Int = _itemTypes[position]

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        with(holder) {
            // This is the same value getItemViewType returned for the position, so it matches the
            // binding created for this holder.
            val type = _itemTypes[position]
            when (type) {
                ITEM_TYPE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.typeTitle))
                    setText(details?.typeDesc.orDash())
                }

                ITEM_AMOUNT -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.amountTitle))
                    // The amount is truncated to an Int and shown without grouping or currency, so
                    // 1500.75 appears as "1500".
                    setText(details?.amount?.toInt()?.toString().orDash())
                }

                ITEM_DATE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.issueDateTitle))
                    setText(formatDate(details?.issueDate))
                }

                ITEM_MATURITY_DATE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.maturityDateTitle))
                    setText(formatDate(details?.maturityDate))
                }

                ITEM_RATE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.interestRateTitle))
                    setText(formatRate(details?.interestRate))
                }

                ITEM_MARKET_VALUE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.marketValueTitle))
                    setText(formatAmount(details?.marketValue))
                }

                ITEM_NOMINAL_VALUE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.nominalValueTitle))
                    setText(formatAmount(details?.nominalValue))
                }

                ITEM_PRINCIPAL_TOTAL -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.principalTotalTitle))
                    setText(formatAmount(details?.principalValueTotal))
                }

                ITEM_INT_PERIOD_TYPE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.interestPeriodTypeTitle))
                    setText(details?.intWithPeriodTypeDesc.orDash())
                }

                ITEM_NEXT_WITHDRAWAL_DATE -> getDetailsBinding().twoLineText.apply {
                    setTitle(context.getString(DepositStrings.nextWithdrawalDateTitle))
                    setText(formatDate(details?.nextWithdrawalDate))
                }

                ITEM_DOWNLOAD_CONTRACT -> getDownloadBinding().apply {
                    singleLineText.setText(root.context.getString(DepositStrings.contractTitle))
                    button.setButtonText(root.context.getString(DepositStrings.downloadButtonText))
                    // details is read when the button is clicked, not when the row is bound, so a
                    // later assignment changes which URL is reported. Null details passes null.
                    button.setOnClickListener { onContractDownloadClickListener.onContractDownloadClick(details?.contractUrl) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = when (viewType) {
            ITEM_DOWNLOAD_CONTRACT -> ListItemButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> TwoLineListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return DetailsViewHolder(binding)
    }

    companion object {
        /**
         * These formatters live in the companion object, so all adapter instances share them.
         */
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")
        private val AMOUNT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")
        private val RATE_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.##")
    }
}
