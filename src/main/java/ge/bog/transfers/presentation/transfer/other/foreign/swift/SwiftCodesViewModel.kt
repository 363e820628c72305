/*
 * Loads pages of SWIFT codes through the search use case and exposes each request's progress and
 * result as LiveData. Three triggers are merged into one stream: the initial load, a page offset
 * from setSkip and a changed search string. switchMap keeps only the newest request running, and
 * paging reuses the search text that the BehaviorSubject last held.
 */
package ge.bog.transfers.presentation.transfer.other.foreign.swift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple3
import app.common.tuple3
import app.swift.SwiftCode
import app.transfers2.SearchAccountsUseCase
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import jy.HasMoreData
import jy.HasMoreTransformer
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import jy.pairWithRequestCode
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SwiftCodesViewModel(
    private val getSwiftCodesUseCase: SearchAccountsUseCase,
) : BaseViewModel() {

    private val swiftCodesLiveData = MutableLiveData<RequestResult<HasMoreData<List<SwiftCode>>>>()

    private val skipSubject = PublishSubject.create<Int>()
    /**
     * A BehaviorSubject keeps the latest search text so that later page requests can read it back.
     */
    private val searchSubject = BehaviorSubject.create<String>()

    /**
     * This is null until setSearchString is first called, so a page requested before any search
     * passes null to search.
     */
    private val searchString: String? get() = searchSubject.getValue()

    val swiftCodes: LiveData<RequestResult<HasMoreData<List<SwiftCode>>>>
        get() = swiftCodesLiveData

    init {
        // Each source carries its own request code: 1 initial load, 3 next page, 5 new search
        Observable.merge(
            onInit().map { tuple3(0, null, 1) },
            skipSubject.map { tuple3(it, searchString, 3) },
            searchSubject.distinctUntilChanged { it }.map { tuple3(0, it, 5) }
        )
            .switchMap { fetchSwiftCodes(it) }
            .subscribeWithErrors(swiftCodesLiveData)
            .autoDispose()
    }

    /**
     * This takes an item offset, not a page index: the second page is skip 20 with TAKE_N 20.
     */
    fun setSkip(skip: Int) {
        skipSubject.onNext(skip)
    }

    fun setSearchString(searchString: String) {
        searchSubject.onNext(searchString)
    }

    private fun fetchSwiftCodes(
        pageRequest: Tuple3<Int, String?, Int>
    ): Observable<Pair<HasMoreData<List<SwiftCode>>, Int>> {
        val (skip, searchString, requestCode) = pageRequest
        return getSwiftCodesUseCase.search(searchString, skip, TAKE_N)
            .toObservable()
            .compose(HasMoreTransformer(TAKE_N) { it.size })
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(swiftCodesLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    companion object {
        private const val TAKE_N = 20
    }
}
