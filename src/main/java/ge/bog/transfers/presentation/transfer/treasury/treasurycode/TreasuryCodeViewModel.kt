/*
 * Serves a paged, searchable list of treasury codes, fetched 20 at a time. The initial load, a
 * page offset and a search text are merged into one trigger stream. switchMap cancels any fetch
 * still running when a newer trigger arrives. Each result is tagged with a request code, so the
 * view can tell a first page, an appended page and a fresh search apart.
 */
package ge.bog.transfers.presentation.transfer.treasury.treasurycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.pairWithRequestCode
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import treasury.TreasuryCode
import treasuryusecase.GetTreasuryCodeListUseCase
import app.common.tuple3

class TreasuryCodeViewModel(
    private val getTreasuryCodeListUseCase: GetTreasuryCodeListUseCase
) : BaseViewModel() {

    private val _treasuryCodeLiveData = MutableLiveData<RequestResult<List<TreasuryCode>>>()
    val treasuryCodeLiveData: LiveData<RequestResult<List<TreasuryCode>>>
        get() = _treasuryCodeLiveData

    private val skipSubject = BehaviorSubject.create<Int>()
    /**
     * A search that repeats the previous text is filtered out, and each new search restarts from
     * offset 0.
     */
    private val searchSubject = BehaviorSubject.create<String>()

    /**
     * Holds the latest search text, or null before any search, so next-page requests keep the
     * current filter; for example, skip 40 after searching "ab" calls search("ab", 40, 20) with
     * request code 3.
     */
    private val searchText: String? get() = searchSubject.value

    init {
        // Tuples are (skip, searchString, requestCode); request codes: 1 initial load, 3 next page, 5 search
        val getTreasuryCodeList = Observable.merge(
            onInit().map { tuple3(0, null, 1) },
            skipSubject.map { tuple3(it, searchText, 3) },
            searchSubject.distinctUntilChanged { it }.map { tuple3(0, it, 5) }
        ).switchMap { (skip, searchString, requestCode) ->
            // page size of 20 items
            getTreasuryCodeListUseCase.search(searchString, skip, 20).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(_treasuryCodeLiveData, requestCode)
                .catchIntoLiveData(_treasuryCodeLiveData, requestCode)
                .pairWithRequestCode(requestCode)
        }

        addDisposable(getTreasuryCodeList.subscribeWithErrors(_treasuryCodeLiveData))
    }

    fun requestSkip(skip: Int) {
        skipSubject.onNext(skip)
    }

    fun search(searchString: String) {
        searchSubject.onNext(searchString)
    }
}
