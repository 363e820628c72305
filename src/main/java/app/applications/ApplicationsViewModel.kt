/*
 * Loads applications page by page into a LiveData of RequestResult tagged with request codes.
 * Initial load, refresh and next-page requests merge into one stream of skip and code pairs.
 * switchMap then drops any in-flight fetch when a newer request arrives.
 */
package app.applications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.tuple2
import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import app.usecase2.ProductFilterSource
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import jy.loadingOnSubscribe
import jy.pairWithRequestCode
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors

abstract class ApplicationsViewModel(
    getApplicationsUseCase: ProductFilterSource
) : BaseViewModel() {

    private val applicationListLiveData = MutableLiveData<RequestResult<List<ApplicationModel>>>()

    private val retryRelay: io.reactivex.subjects.BehaviorSubject<Int> = io.reactivex.subjects.BehaviorSubject.create()

    val applicationsLiveData: LiveData<RequestResult<List<ApplicationModel>>>
        get() = applicationListLiveData

    init {
        // request codes: 1 = initial load, 2 = refresh, 3 = next page
        addDisposable(io.reactivex.Observable.merge(
            onInit().map { tuple2(0, 1) },
            onRefresh().map { tuple2(0, 2) },
            retryRelay.map { tuple2(it, 3) }
        ).switchMap { (skip, requestCode) ->
            getApplicationsUseCase.filterProducts(ApplicationsFilter(skip, APPLICATIONS_PAGE_SIZE))
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(applicationListLiveData, requestCode)
                .pairWithRequestCode(requestCode)
        }.subscribeWithErrors(applicationListLiveData))
    }

    /**
     * Every call starts a new fetch, even for a skip already requested, and cancels whatever fetch
     * is still running.
     */
    fun requestNextPage(skip: Int) = retryRelay.onNext(skip)

    companion object {
        const val APPLICATIONS_PAGE_SIZE = 20
    }
}
