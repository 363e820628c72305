/*
 * Loads accounts by currency into accountsLiveData and keeps the chosen account in a separate
 * LiveData. Currency codes go into a PublishSubject, which init subscribes with switchMap. Loading
 * therefore begins only when setCurrency emits a code. Selecting an account is a plain LiveData
 * write and does not depend on the loading stream.
 */
package app.selvevia

import accountpicker.model.Account
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOrNull
import app.transfers.fetch.CurrencyAccountsFetcher
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.catchIntoResource
import jy.subscribeWithCallbacks

class SelveViaAccountsViewModel(
	private val getSelveViaAccountsUseCase: CurrencyAccountsFetcher,
) : DisposableOwner.DisposableBase(), SelveViaAccounts {

	override val accountsLiveData = MutableLiveData<ViewResult<List<Account>>>()
	override val selectedAccountLiveData = MutableLiveData<Account>()
	/**
	 * Null until a result that holds a value arrives, via valueOrNull.
	 */
	override val loanAccounts: List<Account>? get() = accountsLiveData.value?.valueOrNull()
	override val selectedAccount: Account? get() = selectedAccountLiveData.value
	/**
	 * Falls back to 0L when no account is selected.
	 */
	override val selectedAccountId: Long get() = selectedAccount?.mainAccountKey ?: 0L

	private val getAccountsSubject = PublishSubject.create<String>()

	init {
		// Each requested currency replaces the previous accounts request
		getAccountsSubject
			.switchMap { loadAccountsForCurrency(it) }
			.subscribeWithCallbacks(accountsLiveData)
			.bindDisposable()
	}

	override fun setCurrency(currency: String) {
		getAccountsSubject.onNext(currency)
	}

	/**
	 * Each request also receives accountsLiveData, so the inner chain and the outer subscription
	 * both report into the same LiveData.
	 */
	private fun loadAccountsForCurrency(currency: String): ObservableSource<List<Account>> =
		getSelveViaAccountsUseCase.fetchValidatedByCurrency(currency)
			.toObservable()
			.subscribeOnIo()
			.observeOnMain()
			.mapCompleteToResource(accountsLiveData)
			.catchIntoResource(accountsLiveData)

	override fun selectAccount(account: Account?) {
		// setValue must be called on the main thread, so call this from UI code.
		selectedAccountLiveData.setValue(account)
	}
}
