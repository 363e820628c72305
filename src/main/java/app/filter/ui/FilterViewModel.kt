/*
 * Holds filter screen state. The selected account and range are LiveData values seeded from the
 * incoming FilterParams, and an apply flag is derived from both. Accounts are loaded through the
 * use case each time the merged init and refresh streams emit, with outcomes written into
 * accountsLiveData. When opened with AccountFilterParams, selectAccountByKey resolves the key
 * against a loaded list.
 */
package app.filter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.common.LiveDataMerger
import app.daterange.DateRange
import app.daterange.DateRangePreset
import app.operations.AccountForStatement
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.usecase.GetStatementsUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FilterViewModel(
	_filterParams: FilterParams?,
	getAccountsForStatementsUseCase: GetStatementsUseCase
) : BaseViewModel() {
	
	private val filterParams = _filterParams
	private val getAccountsUseCase = getAccountsForStatementsUseCase
	
	private val accountsLiveData = MutableLiveData<ViewResult<List<AccountForStatement>>>()
	
	private val selectedAccount =
		MutableLiveData<AccountForStatement?>(null)
	private val selectedRange =
		MutableLiveData<DateRange?>(null)
	
	/**
	 * Gives true only while both values are non-null, and distinctUntilChanged suppresses repeated
	 * equal values.
	 */
	private val canApply: LiveData<Boolean> = Transformations.distinctUntilChanged(
		LiveDataMerger.combineLatest(
			selectedAccount,
			selectedRange
		) { account, range -> account != null && range != null }
	)
	
	/**
	 * Is non-null only when the screen was opened with a key, and in that case the incoming
	 * account is always null.
	 */
	private val selectedAccountKey =
		_filterParams as? FilterParams.AccountFilterParams
	
	fun getAccounts(): LiveData<ViewResult<List<AccountForStatement>>> =
		accountsLiveData
	
	val rangeOptions: List<DateRangePreset>
		get() =
			listOf(
				DateRangePreset.LAST_THREE_MONTH,
				DateRangePreset.LAST_SIX_MONTH,
				DateRangePreset.LAST_ONE_YEAR,
				DateRangePreset.LAST_THREE_YEAR
			)
	
	val defaultRange
		get() = DateRangePreset.LAST_THREE_YEAR
	
	val initialRange
		get() = DateRangePreset.LAST_THREE_YEAR
	
	fun getFilterParams(): FilterParams =
		FilterParams(
			selectedAccount.value,
			selectedRange.value
		)
	
	fun getSelectedAccount() =
		selectedAccount as LiveData<AccountForStatement?>
	
	fun getSelectedRange(): DateRange? =
		selectedRange.value
	
	/**
	 * Is true while a key still awaits a match and becomes false once any account is selected.
	 */
	fun hasAccountKey(): Boolean =
		(selectedAccountKey != null) &&
			(selectedAccount.value == null)
	
	fun isApplyEnabled(): LiveData<Boolean> =
		canApply
	
	fun setSelectedAccount(account: AccountForStatement?) {
		selectedAccount.setValue(account)
	}
	
	fun selectAccountByKey(accounts: List<AccountForStatement>): Boolean {
		
		// With no key, every account fails the match, so the selection is cleared to null and
		// false is returned. With duplicate keys, the first match wins.
		val account = accounts.find {
			selectedAccountKey?.accountKey?.let { key ->
				it.accountKey == key
			} ?: false
		}
		
		setSelectedAccount(account)
		return account != null
	}
	
	fun setSelectedRange(range: DateRange?) {
		selectedRange.setValue(range)
	}
	
	init {
		setSelectedAccount(_filterParams?.account)
		// Without an incoming range, the selection starts at the defaultRange preset, so the apply
		// flag then depends only on the account.
		setSelectedRange(_filterParams?.dateRange ?: defaultRange)
		
		addDisposable(
			Observable.merge(
				onInit(),
				onRefresh()
			)
				.switchMap(::loadAccounts)
				.subscribeWithCallbacks(accountsLiveData)
		)
	}
	
	interface FilterViewModelFactory {
		fun create(filterParams: FilterParams?): FilterViewModel
	}
	
	private fun loadAccounts(integer: Int): ObservableSource<List<AccountForStatement>> =
		getAccountsUseCase
			.execute()
			.toObservable()
			.subscribeOnIo()
			.observeOnMain()
			.mapCompleteToResource(accountsLiveData)
			.catchIntoResource(accountsLiveData)
}
