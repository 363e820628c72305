/*
 * Shows the benefit fields of an account as two-line title and value rows. Assigning benefit
 * rebuilds the list of row view types and redraws. A row is added for each optional field that is
 * present, and a maturity row is always added. Binding then reads the current benefit to fill each
 * row's title and formatted value. All rows share one layout, so the view type only selects which
 * field a row shows.
 */
package ge.bog.products.presentation.accounts.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import currency.CurrencyFormatter
import app.databinding2.TwoLineTextItemBinding
import util.FormatDelegates
import ge.bog.shared.formattable
import ge.bog.shared.withCurrency
import ge.bog.shared.withPercent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import account.model.AccountDetails
import res.AccountDetailsStrings
import androidx.viewbinding.ViewBinding

class AccountDetailsAdapter : RecyclerView.Adapter<AccountDetailsAdapter.AccountDetailsViewHolder>() {
    /**
     * One entry per visible row, in display order. A position indexes straight into it, so its
     * size is also the item count.
     */
    private val viewTypes: MutableList<Int> = mutableListOf()
    var benefit: AccountDetails.Benefit? by BenefitObserver()
    /**
     * Binding only happens while rows exist, and rows exist only after a non-null benefit is
     * assigned. This is therefore expected to succeed inside onBindViewHolder.
     */
    private val benefitOrThrow: AccountDetails.Benefit
        get() = requireNotNull(benefit)

    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    private inner class BenefitObserver : ObservableProperty<AccountDetails.Benefit?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: AccountDetails.Benefit?, newValue: AccountDetails.Benefit?) {
            // Assigning an equal value leaves the rows untouched. Assigning null clears every row.
            if (oldValue != newValue) {
                viewTypes.clear()

                // For example, a benefit with only an interest rate and a next capitalization date
                // gives types [1, 4, 5], which is three rows.
                newValue?.let { benefit ->
                    viewTypes.apply {
                        if (benefit.callInterestRate != null) {
                            VIEWTYPE_CALL_INTEREST_RATE.also(this::add)
                        }
                        if (benefit.callInterestAccrued != null) {
                            VIEWTYPE_CALL_INTEREST_ACCRUED.also(this::add)
                        }
                        if (benefit.callPeriodTypeDescription != null) {
                            VIEWTYPE_CALL_PERIOD_TYPE.also(this::add)
                        }
                        if (benefit.nextCapitalizationDate != null) {
                            VIEWTYPE_CALL_NEXT_CAPITALIZATION_DATE.also(this::add)
                        }
                        // This row is added unconditionally. When maturityDate is null, it shows
                        // the no-maturity text instead.
                        VIEWTYPE_CALL_MATURITY_DATE.also(this::add)
                    }
                }

                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every known type uses the two-line layout, and an unknown type throws. A new row type
        // must be added both here and in onBindViewHolder.
        return when (viewType) {
            VIEWTYPE_CALL_INTEREST_RATE,
            VIEWTYPE_CALL_INTEREST_ACCRUED,
            VIEWTYPE_CALL_PERIOD_TYPE,
            VIEWTYPE_CALL_NEXT_CAPITALIZATION_DATE,
            VIEWTYPE_CALL_MATURITY_DATE -> {
                TwoLineTextItemBinding.inflate(inflater, parent, false)
            }

            else -> throw IllegalStateException("Unknown viewType")
        }.let {
            AccountDetailsViewHolder(binding = it)
        }
    }

    override fun onBindViewHolder(holder: AccountDetailsViewHolder, position: Int) {
        val viewType = viewTypes[position]

        when (viewType) {
            VIEWTYPE_CALL_INTEREST_RATE -> {
                (holder.binding as TwoLineTextItemBinding).textItem.also {
                    it.title = it.context.getString(AccountDetailsStrings.interest_rate)
                    // The rate passes through forceDecimal and withPercent before render turns it
                    // into a string. A null rate leaves the text null.
                    it.text = benefitOrThrow.callInterestRate
                        ?.formattable
                        ?.forceDecimal()
                        ?.withPercent()
                        ?.render()
                }
            }

            VIEWTYPE_CALL_INTEREST_ACCRUED -> {
                (holder.binding as TwoLineTextItemBinding).textItem.also {
                    it.title = it.context.getString(AccountDetailsStrings.interest_accrued)
                    // The currency suffix comes from CurrencyFormatter. If that returns null, an
                    // empty string is used so the amount still renders.
                    it.text = benefitOrThrow.let { benefit ->
                        benefit.callInterestAccrued
                            ?.formattable
                            ?.forceDecimal()
                            ?.withCurrency(CurrencyFormatter.format(benefit.currency) ?: "")
                            ?.render()
                    }
                }
            }

            VIEWTYPE_CALL_PERIOD_TYPE -> {
                (holder.binding as TwoLineTextItemBinding).textItem.also {
                    it.title = it.context.getString(AccountDetailsStrings.period_type)
                    it.text = benefitOrThrow.callPeriodTypeDescription
                }
            }

            VIEWTYPE_CALL_NEXT_CAPITALIZATION_DATE -> {
                (holder.binding as TwoLineTextItemBinding).textItem.also {
                    it.title = it.context.getString(AccountDetailsStrings.next_capitalization_date)
                    it.text = benefitOrThrow.nextCapitalizationDate?.let(dateFormatter::format)
                }
            }

            VIEWTYPE_CALL_MATURITY_DATE -> {
                (holder.binding as TwoLineTextItemBinding).textItem.also {
                    it.title = it.context.getString(AccountDetailsStrings.maturity_date)
                    it.text = benefitOrThrow.maturityDate?.let(dateFormatter::format)
                        ?: it.context.getString(AccountDetailsStrings.no_maturity_date)
                }
            }

            else ->
                throw IllegalStateException("Unknown viewType")
        }
    }

    companion object {
        private const val VIEWTYPE_CALL_INTEREST_RATE = 1
        private const val VIEWTYPE_CALL_INTEREST_ACCRUED = 2
        private const val VIEWTYPE_CALL_PERIOD_TYPE = 3
        private const val VIEWTYPE_CALL_NEXT_CAPITALIZATION_DATE = 4
        private const val VIEWTYPE_CALL_MATURITY_DATE = 5

        /**
         * Shared by every adapter instance. Dates render as a two-digit day and month, then a
         * four-digit year, separated by dots.
         */
        private val dateFormatter by FormatDelegates.dateFormat("dd.MM.yyyy")
    }

    /**
     * Holds the binding as the base ViewBinding type, so onBindViewHolder casts it to
     * TwoLineTextItemBinding.
     */
    class AccountDetailsViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
