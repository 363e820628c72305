/*
 * Holds the in-progress edits of the filter screen in separate LiveData fields and assembles them
 * into a new filter on demand. The filter passed at creation seeds the date range and
 * currentFilter; amounts, statuses and payment methods start with no value until the screen sets
 * them. buildFilter reads currentFilter only to pick the variant, so edits made through the
 * setters reach the result through buildFilter, not through currentFilter.
 */
package ge.bog.merchants.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.daterange.DateRange
import app.daterange.DateRangePreset
import app.ecommerce.model.FilterOptionsItem
import ge.bog.shared.base.BaseViewModel

class OperationsFilterViewModel @AssistedInject constructor(
    @Assisted private val filter: OperationsFilter,
) : BaseViewModel() {

    /**
     * Starts at the two-year preset so getSelectedDateRange has a value even before init replaces
     * it with the incoming filter's range.
     */
    private val dateRangeData: MutableLiveData<DateRange> =
        MutableLiveData<DateRange>(getDefaultDateRange())
    private val amountFromData: MutableLiveData<String> = MutableLiveData<String>()
    private val amountToData: MutableLiveData<String> = MutableLiveData<String>()
    private val statusesData: MutableLiveData<List<FilterOptionsItem>> =
        MutableLiveData<List<FilterOptionsItem>>()
    private val paymentMethodsData: MutableLiveData<List<FilterOptionsItem>> =
        MutableLiveData<List<FilterOptionsItem>>()
    /**
     * Public and mutable. It holds the variant that buildFilter and resetFilter rely on, and init
     * makes it non-null.
     */
    val currentFilter: MutableLiveData<OperationsFilter?> =
        MutableLiveData<OperationsFilter?>(null)

    init {
        setDateRange(filter.dateRange)
        currentFilter.value = filter
    }

    /**
     * Swaps in the variant's default filter. The separate edit fields, including the date range,
     * are left untouched.
     */
    fun resetFilter() {
        currentFilter.value = requireNotNull(currentFilter.value).reset()
    }

    fun getDateRangeOptions(): List<DateRangePreset> {
        return listOf(
            DateRangePreset.LAST_THREE_MONTH,
            DateRangePreset.LAST_SIX_MONTH,
            DateRangePreset.LAST_ONE_YEAR,
            DateRangePreset.LAST_TWO_YEAR
        )
    }

    fun getDefaultDateRange(): DateRangePreset {
        return DateRangePreset.LAST_TWO_YEAR
    }

    /**
     * Keeps the variant of currentFilter but takes every criterion from the edit fields. Amount
     * text goes through toBigDecimalOrNull, so "12.50" becomes 12.50, while "" or "abc" becomes
     * null and drops that bound. Status and payment method kinds are not copied; they fall back to
     * the variant defaults.
     */
    fun buildFilter(): OperationsFilter {
        val currentFilter = requireNotNull(this.currentFilter.value)
        return when (currentFilter) {
            is OperationsFilter.PosOperationsFilter -> OperationsFilter.PosOperationsFilter(
                dateRange = getSelectedDateRange(),
                amountFrom = amountFromData.value?.toBigDecimalOrNull(),
                amountTo = amountToData.value?.toBigDecimalOrNull(),
                statuses = statusesData.value,
                paymentMethods = paymentMethodsData.value,
            )
            is OperationsFilter.ECommerceOperationsFilter -> OperationsFilter.ECommerceOperationsFilter(
                dateRange = getSelectedDateRange(),
                amountFrom = amountFromData.value?.toBigDecimalOrNull(),
                amountTo = amountToData.value?.toBigDecimalOrNull(),
                statuses = statusesData.value,
                paymentMethods = paymentMethodsData.value,
            )
        }
    }

    fun getSelectedDateRange(): DateRange {
        return dateRangeData.value ?: getDefaultDateRange()
    }

    fun getPaymentMethodsLiveData(): LiveData<List<FilterOptionsItem>> = paymentMethodsData
    fun getPaymentMethods(): List<FilterOptionsItem> = paymentMethodsData.value.orEmpty()

    fun getStatusesLiveData(): LiveData<List<FilterOptionsItem>> = statusesData
    fun getStatuses(): List<FilterOptionsItem> = statusesData.value.orEmpty()

    fun getLastTwoYearRange() = DateRangePreset.LAST_TWO_YEAR
    /**
     * A null range falls back to the two-year preset, so dateRangeData is never set to null here.
     */
    fun setDateRange(range: DateRange?) {
        dateRangeData.value = range ?: getDefaultDateRange()
    }

    fun setAmountFrom(amount: String) {
        amountFromData.value = amount
    }

    fun setAmountTo(amount: String) {
        amountToData.value = amount
    }

    fun setPaymentMethods(paymentMethods: List<FilterOptionsItem>) {
        paymentMethodsData.value = paymentMethods
    }

    fun setStatuses(statuses: List<FilterOptionsItem>) {
        statusesData.value = statuses
    }

    /**
     * Lets the caller supply the filter at creation time through Dagger's assisted injection.
     */
    @AssistedFactory
    interface Factory {

        fun create(filter: OperationsFilter): OperationsFilterViewModel
    }
}
