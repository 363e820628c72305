/*
 * Holds the state of the statement filter screen. It keeps the loadable catalogs of accounts,
 * operation types and operation statuses, plus the user's current picks of accounts, types, date
 * range and status query. Construction seeds the picks from the incoming FilterDetailsArguments,
 * then starts the catalog loads on IO threads and publishes their progress as ViewResult values on
 * the main thread. The screen changes picks through updateSelectedItems, the clear and reset
 * methods and the setters, and reads them back through the getters when it builds its result.
 */
package ge.bog.statement.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.AccountKey
import app.daterange.DateRange
import app.daterange.DateRangePreset
import app.operations.AccountForStatement
import app.operations.OperationStatus
import app.operations.TypeForStatement
import app.usecase.GetStatementListUseCase
import app.usecase.GetStatementTypesUseCase
import app.usecase.GetStatementsUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class FilterViewModel(
    private val filterDetailsArguments: FilterDetailsArguments,
    private val getAccountsForStatementsUseCase: GetStatementsUseCase,
    private val getTypesForStatementUseCase: GetStatementTypesUseCase,
    getOperationStatusesUseCase: GetStatementListUseCase
) : BaseViewModel() {

    /**
     * These three hold fetched catalogs together with their loading state; the plain lists below
     * hold only what the user has picked.
     */
    private val accountsForFilterLiveData = MutableLiveData<ViewResult<List<AccountForStatement>>>()
    private val typesForFilterLiveData = MutableLiveData<ViewResult<List<TypeForStatement>>>()
    private val operationStatusesLiveData = MutableLiveData<ViewResult<List<OperationStatus>>>()
    private val accountsLiveData = MutableLiveData<List<AccountForStatement>>()
    private val typesLiveData = MutableLiveData<List<TypeForStatement>>()
    /**
     * Holds the incoming arguments until resetFilters sets it to null.
     */
    private val filterDetailsLiveData = MutableLiveData<FilterDetailsArguments?>()
    private val selectedDateRange = MutableLiveData<DateRange?>()
    /**
     * This is a plain field, not LiveData, so its changes are not observed and it is read only
     * through getSearchQuery.
     */
    private var searchQuery: String? = null

    init {
        applyArguments(filterDetailsArguments)
        // When no date range was saved, the six-month preset is used.
        setDateRange(filterDetailsArguments.dateRange ?: getDefaultDateRange())
        searchQuery = filterDetailsArguments.operationStatus
        loadAccounts()
        loadTypes()
        // Each emission of onInit starts a status request; switchMap drops any earlier request
        // still running in favour of the new one.
        addDisposable(
            onInit()
                .switchMap {
                    getOperationStatusesUseCase.execute()
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(operationStatusesLiveData)
                }
                .subscribeWithCallbacks(operationStatusesLiveData)
        )
    }

    private fun applyArguments(filterDetailsArguments: FilterDetailsArguments) {
        filterDetailsLiveData.setValue(filterDetailsArguments)
        // Null lists in the arguments become empty lists, so observers get an empty list instead
        // of null.
        typesLiveData.setValue(filterDetailsArguments.types ?: emptyList())
        accountsLiveData.setValue(filterDetailsArguments.accounts ?: emptyList())
    }

    /**
     * Converts the picked keys into statement models and replaces only the list that matches the
     * sheet type; keys of the other kind are dropped. For example, a TYPE_FOR_OPERATIONS call with
     * two Types keys and one Accounts key sets typesLiveData to two entries and leaves
     * accountsLiveData unchanged.
     */
    fun updateSelectedItems(filterMultiSelectActionSheetType: FilterMultiSelectActionSheetType, selectedItems: Set<AccountKey>) {

            val typesForOperations: MutableList<TypeForStatement> = mutableListOf()
            val accountsForOperations: MutableList<AccountForStatement> = mutableListOf()

            selectedItems.forEach { item ->
                if (item is AccountKey.Types) typesForOperations.add(TypeForStatement(
                    value = item.value,
                    description = item.description
                ))
                else if (item is AccountKey.Accounts) accountsForOperations.add(AccountForStatement(
                    accountKey = item.accountKey,
                    accountNameShort = item.accountNameShort
                ))
            }

            when(filterMultiSelectActionSheetType) {

                FilterMultiSelectActionSheetType.TYPE_FOR_OPERATIONS -> typesLiveData.setValue(typesForOperations)
                FilterMultiSelectActionSheetType.ACCOUNTS_FOR_OPERATIONS -> accountsLiveData.setValue(accountsForOperations)
            }
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    /**
     * Returns every pick to its default: the six-month range, no accounts, no types, no status
     * query and null filter details.
     */
    fun resetFilters() {
        setDateRange(getDefaultDateRange())
        filterDetailsLiveData.setValue(null)
        accountsLiveData.setValue(emptyList())
        typesLiveData.setValue(emptyList())
        searchQuery = null
    }

    fun clearAccounts() {
        accountsLiveData.setValue(emptyList())
    }

    fun clearTypes() {
        typesLiveData.setValue(emptyList())
    }

    fun loadAccounts() {
        // A request starts only when the current result yields a null or empty list, so repeated
        // calls reuse a catalog that is already loaded and non-empty.
        val cachedAccounts = accountsForFilterLiveData.value?.valueOr(null)
        if (cachedAccounts.isNullOrEmpty()) {
            addDisposable(
                getAccountsForStatementsUseCase.execute()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(accountsForFilterLiveData)
                    .subscribeWithCallbacks(accountsForFilterLiveData)
            )
        }
    }

    fun loadTypes() {
        // The types catalog follows the same caching rule as loadAccounts.
        val cachedTypes = typesForFilterLiveData.value?.valueOr(null)
        if (cachedTypes.isNullOrEmpty()) {
            addDisposable(
                getTypesForStatementUseCase.execute()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(typesForFilterLiveData)
                    .subscribeWithCallbacks(typesForFilterLiveData)
            )
        }
    }

    /**
     * A new list is built on each read, ordered from the shortest preset to the longest.
     */
    val dateRangeOptions: List<DateRangePreset>
        get() = listOf(
            DateRangePreset.LAST_THREE_MONTH,
            DateRangePreset.LAST_SIX_MONTH,
            DateRangePreset.LAST_ONE_YEAR,
            DateRangePreset.LAST_THREE_YEAR
        )

    fun getDefaultDateRange() = DateRangePreset.LAST_SIX_MONTH

    /**
     * The longest preset offered in dateRangeOptions.
     */
    fun getMaxDateRange() = DateRangePreset.LAST_THREE_YEAR

    fun getTypesForFilterLiveData(): LiveData<ViewResult<List<TypeForStatement>>> = typesForFilterLiveData

    fun getTypesLiveData(): LiveData<List<TypeForStatement>> = typesLiveData
    fun getAccountsLiveData(): LiveData<List<AccountForStatement>> = accountsLiveData

    fun getAccountsForFilterLiveData(): LiveData<ViewResult<List<AccountForStatement>>> = accountsForFilterLiveData

    fun getOperationStatusesLiveData(): LiveData<ViewResult<List<OperationStatus>>> = operationStatusesLiveData

    /**
     * Null before any status result has been posted.
     */
    fun getOperationStatuses() = operationStatusesLiveData.value?.valueOr(null)

    fun getFilterDetailsLiveData(): LiveData<FilterDetailsArguments?> = filterDetailsLiveData

    fun getSelectedDateRange(): DateRange? = selectedDateRange.value

    fun getSearchQuery() = searchQuery

    fun setDateRange(range: DateRange?) {
        selectedDateRange.setValue(range)
    }

    interface FilterViewModelFactory {
        fun create(filterDetailsArguments: FilterDetailsArguments): FilterViewModel
    }
}
