/*
 * Loads an other-bank account's transactions page by page and publishes each request's state
 * through one LiveData. Four request sources, the base class's init and reload signals plus the
 * page and refresh subjects, are each mapped to a (request code, page, force-refresh) triple. The
 * triples are merged and passed through switchMap, so a newer request drops the result of one
 * still in flight. The next page number is read back from the value currently held in that same
 * LiveData.
 */
package ge.bog.openbanking.presentation.otherbanks.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.common.Tuple3
import app.common.tuple3
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import bank.usecases.GetTransactionsUseCase

class AccountTransactionsViewModel(
    private val account: OtherBankAccount,
    private val getAccountTransactions: GetTransactionsUseCase
) : BaseViewModel() {

    private val transactionsLiveData = MutableLiveData<RequestResult<OtherBankAccountTransactions>>()

    /**
     * These subjects, fed by loadNextPage and refresh, emit only request codes. The page number is
     * worked out when each code is mapped.
     */
    private val pageRequests = PublishSubject.create<Int>()
    private val refreshRequests = PublishSubject.create<Int>()

    init {
        val loadObservable = Observable.merge(
            onInit()
                .map(this::initialLoadRequest),
            onReload()
                .map(this::reloadRequest),
            pageRequests
                .map { nextPageRequest(it) },
            refreshRequests
                .map(this::forcedRefreshRequest)
        ).switchMap(this::loadTransactions)

        addDisposable(loadObservable.subscribeWithErrors(transactionsLiveData))
    }

    private fun initialLoadRequest(code: Int): Tuple3<Int, Int, Boolean> {
        return tuple3(code, INITIAL_PAGE, false) // Initial load or reloading
    }

    private fun reloadRequest(code: Int): Tuple3<Int, Int, Boolean> {
        return tuple3(code, INITIAL_PAGE, false) // Initial load or reloading
    }

    /**
     * The page is read when the request is mapped. If the LiveData holds no usable value or no
     * nextPage, page 1 is requested again.
     */
    private fun nextPageRequest(code: Int): Tuple3<Int, Int, Boolean> {
        return tuple3(code, getPageSize(), false)
    }

    private fun forcedRefreshRequest(code: Int): Tuple3<Int, Int, Boolean> {
        // Only a forced refresh sets the flag to true. The other three requests pass false.
        return tuple3(code, INITIAL_PAGE, true)
    }

    private fun loadTransactions(
        input: Tuple3<Int, Int, Boolean>
    ): ObservableSource<Pair<OtherBankAccountTransactions, Int>> {
        val (code, page, forceRefresh) = input
        return getAccountTransactions(
            bankId = account.bankId,
            consentId = account.bankConsentId,
            accountId = account.resourceId ?: throw IllegalArgumentException("Invalid account id"),
            page = page,
            refresh = forceRefresh
        ).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(transactionsLiveData, code)
            .catchIntoLiveData(transactionsLiveData, code)
            .pairWithRequestCode(code)
    }

    private fun getPageSize(): Int {
        val result = transactionsLiveData.value
            ?.valueOr(null)
        return result?.nextPage ?: INITIAL_PAGE
    }

    fun getTransactionsLiveData(): LiveData<RequestResult<OtherBankAccountTransactions>> {
        return transactionsLiveData
    }

    override fun refresh() {
        refreshRequests.onNext(REFRESH_REQUEST_SEED)
    }

    fun loadNextPage() {
        pageRequests.onNext(NEXT_PAGE_REQUEST_SEED)
    }

    companion object {
        private const val INITIAL_PAGE = 1
        /**
         * Fixed request codes for next-page and refresh emissions. Initial and reload codes come
         * from onInit and onReload instead.
         */
        private const val NEXT_PAGE_REQUEST_SEED = 3
        private const val REFRESH_REQUEST_SEED = 1
    }

    interface Factory {
        fun create(
            account: OtherBankAccount
        ): AccountTransactionsViewModel
    }
}
