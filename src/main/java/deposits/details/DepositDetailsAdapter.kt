/*
 * Shows one deposit's details as a RecyclerView list whose rows are chosen by subclasses.
 * Assigning details rebuilds viewTypes through the subclass's buildViewTypes and refreshes the
 * whole list, and the item count and each row's view type are read from that list.
 * onCreateViewHolder inflates one binding class per view type, and onBindViewHolder fills it from
 * the current details by casting through DetailsViewHolder's getters, so both when blocks must
 * agree for every constant. Row clicks are forwarded to the optional DetailsClickListener.
 */
package deposits.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.deposit3.DepositDetails
import app.ui.binding4.ImageSingleLineItemBinding
import app.ui.binding4.ImageTwoLineItemBinding
import app.ui.binding4.LayerListItemBinding
import app.ui.binding4.TwoLineListItemBinding
import app.ui.ext.normalizeText
import app.ui.ext.orDash
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import kotlin.properties.Delegates
import ok.DrawableRes
import ok.StringRes
import util.FormatDelegates

/**
 * Any assignment can replace the whole row list, so the adapter sends one full
 * notifyDataSetChanged instead of per-item notifications, and the lint warning about that call is
 * suppressed.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class DepositDetailsAdapter(private val listener: DetailsClickListener? = null) :
    RecyclerView.Adapter<DepositDetailsAdapter.DetailsViewHolder>() {

    /**
     * View types of the rows in display order. Only the details observer changes this list, so it
     * stays empty until non-null details are set and becomes empty again when details is set to
     * null.
     */
    private val viewTypes: MutableList<Int> = mutableListOf()

    // Rebuilds the list of view types whenever different details are set.
    var details by Delegates.observable<DepositDetails?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // The list is cleared before buildViewTypes runs, so subclasses always append to an
            // empty list; for null details it stays empty and getItemCount returns 0.
            viewTypes.clear()
            if (newValue != null) {
                buildViewTypes(newValue, viewTypes)
            }
            // Reached only when the old and new values differ by equals, so assigning details
            // equal to the current ones neither rebuilds nor refreshes the list.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = viewTypes.size

    override fun getItemViewType(position: Int) = viewTypes[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        // Each constant selects the binding class that the matching getter casts to in
        // onBindViewHolder; for example, FIELD_IRR inflates LayerListItemBinding, which is read
        // through getTwoLineBinding. An unlisted constant throws IllegalStateException.
        val binding: ViewBinding = when (viewType) {
            FIELD_PERIOD_CAP, FIELD_NEXT_CAP_DATE, FIELD_ACCRUED_INTEREST, FIELD_INTEREST_RATE, FIELD_IRR ->
                LayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FIELD_ALT_CUSTOMER_IDENTITY, FIELD_ALT_DEPOSIT_IDENTITY ->
                ImageTwoLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FIELD_ALT_DEPOSIT_NUMBER, FIELD_ALT_PROD_TYPE, FIELD_ALT_BALANCE, FIELD_ALT_START_DATE,
            FIELD_ALT_INSTALLMENT, FIELD_ALT_END_DATE ->
                TwoLineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FIELD_BACK_TO_LIST, FIELD_GET_FAV ->
                ImageSingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw IllegalStateException("Unknown viewType")
        }
        return DetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        // Positions exist only while details is non-null, so requireDetails does not fail during
        // normal binding. Each branch's getter must match the binding that onCreateViewHolder
        // inflated for that type.
        when (viewTypes[position]) {
            FIELD_PERIOD_CAP -> with(holder.getTwoLineBinding()) {
                textItem.setTitle(root.context.getString(StringRes.deposit_details_period_cap))
                textItem.setText(requireDetails().periodCapDesc.orDash())
                imageView.setImageResource(DrawableRes.ic_period_cap)
            }
            FIELD_NEXT_CAP_DATE -> with(holder.getTwoLineBinding()) {
                textItem.setTitle(root.context.getString(StringRes.deposit_details_next_cap_date))
                textItem.setText(formatDate(requireDetails().nextCapDate))
                imageView.setImageResource(DrawableRes.ic_next_cap_date)
            }
            FIELD_ACCRUED_INTEREST -> with(holder.getTwoLineBinding()) {
                textItem.setTitle(root.context.getString(StringRes.deposit_details_accrued_interest))
                // The accrued interest is shown through toString with no formatter and no
                // currency, unlike the amounts that go through formatAmount.
                textItem.setText(requireDetails().accruedInterest?.toString().orDash())
                imageView.setImageResource(DrawableRes.ic_accrued_interest)
            }
            FIELD_INTEREST_RATE -> with(holder.getTwoLineBinding()) {
                textItem.setTitle(root.context.getString(StringRes.deposit_details_interest_rate))
                textItem.setText(formatPercent(requireDetails().interestRate))
                imageView.setImageResource(DrawableRes.ic_interest_rate)
            }
            FIELD_IRR -> with(holder.getTwoLineBinding()) {
                textItem.setTitle(root.context.getString(StringRes.deposit_details_irr))
                textItem.setText(formatPercent(requireDetails().irr))
                imageView.setImageResource(DrawableRes.ic_interest_rate)
            }
            FIELD_ALT_CUSTOMER_IDENTITY -> with(holder) {
                // Click mapping: this row calls onQuaternaryClick, the deposit identity row calls
                // onPrimaryClick, back-to-list calls onTertiaryClick and the fav row calls
                // onSecondaryClick.
                itemView.setOnClickListener(::handleQuaternaryClick)
                getActionBinding().apply {
                    textItem.setTitle(textItem.context.getString(StringRes.deposit_details_name))
                    textItem.setText(requireDetails().name.orDash())
                    imageView.setImageResource(DrawableRes.ic_customer)
                }
            }
            FIELD_ALT_DEPOSIT_IDENTITY -> with(holder) {
                itemView.setOnClickListener(::handlePrimaryClick)
                getActionBinding().apply {
                    textItem.setTitle(textItem.context.getString(StringRes.deposit_details_account_number))
                    textItem.setText(requireDetails().depositAcctNo.orDash())
                    imageView.setImageResource(DrawableRes.ic_account)
                }
            }
            FIELD_ALT_DEPOSIT_NUMBER -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_deposit_number))
                textItem.setText(requireDetails().depositNo.orDash())
            }
            FIELD_ALT_PROD_TYPE -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_product_type))
                textItem.setText(requireDetails().prodTypeDesc.orDash())
            }
            FIELD_ALT_BALANCE -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_balance))
                textItem.setText(formatAmount(requireDetails().depositBalance))
            }
            FIELD_ALT_INSTALLMENT -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_amount_total))
                textItem.setText(formatAmount(requireDetails().amountTotal))
            }
            FIELD_ALT_START_DATE -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_start_date))
                textItem.setText(formatDate(requireDetails().startDate))
            }
            FIELD_ALT_END_DATE -> with(holder.getAltTwoLineBinding()) {
                textItem.setTitle(textItem.context.getString(StringRes.deposit_details_maturity_date))
                textItem.setText(formatDate(requireDetails().maturityDate))
            }
            FIELD_BACK_TO_LIST -> with(holder) {
                itemView.setOnClickListener(::handleTertiaryClick)
                getSingleLineBinding().apply {
                    textItem.setText(textItem.context.getString(StringRes.deposit_details_back_to_list))
                }
            }
            FIELD_GET_FAV -> with(holder) {
                itemView.setOnClickListener(::handleSecondaryClick)
                getSingleLineBinding().apply {
                    textItem.setText(textItem.context.getString(StringRes.deposit_details_get_fav))
                }
            }
        }
    }

    /**
     * Each handler ignores the clicked view and does nothing when no listener was passed, as is
     * the case for BasicDetailsAdapter.
     */
    private fun handlePrimaryClick(view: View) {
        listener?.onPrimaryClick()
    }

    private fun handleQuaternaryClick(view: View) {
        listener?.onQuaternaryClick()
    }

    private fun handleTertiaryClick(view: View) {
        listener?.onTertiaryClick()
    }

    private fun handleSecondaryClick(view: View) {
        listener?.onSecondaryClick()
    }

    /**
     * requireNotNull throws IllegalArgumentException when details is null; this is called only
     * from binding and formatAmount, which run only while rows exist.
     */
    private fun requireDetails(): DepositDetails = requireNotNull(details)

    /**
     * Formats the amount with AMOUNT_FORMATTER and appends a space and the normalized ccy of the
     * current details. A null amount goes straight to orDash, so ccy is not read in that case.
     */
    private fun formatAmount(amount: BigDecimal?) =
        amount?.let { AMOUNT_FORMATTER.format(it) + " " + requireDetails().ccy.normalizeText() }.orDash()

    /**
     * A null date goes straight to orDash; otherwise the shared DATE_FORMATTER formats it.
     */
    private fun formatDate(date: Date?) = date?.let { DATE_FORMATTER.format(it) }.orDash()

    /**
     * Appends a space and a percent sign after PERCENT_FORMATTER's output; a null value goes
     * straight to orDash.
     */
    private fun formatPercent(percent: BigDecimal?)
            = percent?.let { PERCENT_FORMATTER.format(it)+" %" }.orDash()

    /**
     * Called only from the details observer, with a freshly cleared list and non-null details. The
     * order of adds is the display order, and every added constant must be handled in
     * onCreateViewHolder or creating its row throws.
     */
    abstract fun buildViewTypes(details: DepositDetails, outViewTypes: MutableList<Int>)

    /**
     * Keeps the binding as a plain ViewBinding. Each getter is a cast that throws
     * ClassCastException if called for a row inflated with another binding class.
     */
    class DetailsViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getTwoLineBinding() = binding as LayerListItemBinding

        fun getAltTwoLineBinding() = binding as TwoLineListItemBinding

        fun getSingleLineBinding() = binding as ImageSingleLineItemBinding

        fun getActionBinding() = binding as ImageTwoLineItemBinding
    }

    /**
     * Four callbacks that take no arguments; onBindViewHolder decides which row fires which
     * callback.
     */
    interface DetailsClickListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onTertiaryClick()
        fun onQuaternaryClick()
    }

    companion object {
        /**
         * These values are used directly as RecyclerView view types, so every value must be
         * distinct. Their numeric order does not affect row order, which buildViewTypes decides.
         */
        internal const val FIELD_ALT_CUSTOMER_IDENTITY = 5
        internal const val FIELD_ALT_DEPOSIT_IDENTITY = 6
        internal const val FIELD_ALT_DEPOSIT_NUMBER = 7
        internal const val FIELD_ALT_PROD_TYPE = 8
        internal const val FIELD_ALT_BALANCE = 9
        internal const val FIELD_ALT_START_DATE = 10
        internal const val FIELD_ALT_INSTALLMENT = 11
        internal const val FIELD_ALT_END_DATE = 12
        internal const val FIELD_BACK_TO_LIST = 13
        internal const val FIELD_GET_FAV = 14
        internal const val FIELD_PERIOD_CAP = 1
        internal const val FIELD_NEXT_CAP_DATE = 2
        internal const val FIELD_ACCRUED_INTEREST = 3
        internal const val FIELD_INTEREST_RATE = 4
        internal const val FIELD_IRR = 15

        /**
         * These live in the companion object, so a single instance of each formatter is shared by
         * all adapters; FormatDelegates creates them from the given patterns.
         */
        private val AMOUNT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd MMM, yyyy")
        private val PERCENT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("#.##")
    }
}
