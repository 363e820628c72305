/*
 * Loads the user's active package for ActivePackageActivity and exposes it as LiveData of
 * ViewResult. Init and refresh signals are merged, and switchMap drops any load still in flight
 * when a new signal arrives. Each load calls getCategories off the main thread and hands the
 * result back on the main thread.
 */
package ge.bog.packages.presentation.active

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.membership.ActivePackage
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.categories.source.CategoryRepositoryHolder

class ActivePackageViewModel(
    private val getActivePackageUseCase: CategoryRepositoryHolder
    ) : BaseViewModel() {

    private val _activePackageLiveData = MutableLiveData<ViewResult<ActivePackage>>()

    init {
        // With switchMap, only the most recent trigger's result reaches the LiveData.
        val loadPackageTrigger = Observable.merge(onInit(), onRefresh())
            .switchMap { retryPayload -> loadActivePackage(retryPayload) }

        addDisposable(loadPackageTrigger.subscribeWithCallbacks(_activePackageLiveData))
    }

    /**
     * Both the completion and the error paths write into the same LiveData that the activity
     * observes.
     */
    private fun loadActivePackage(retryPayload: Int): ObservableSource<ActivePackage> {
        return getActivePackageUseCase.getCategories()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_activePackageLiveData)
            .catchIntoResource(_activePackageLiveData)
    }

    /**
     * Null until the LiveData holds a value.
     */
    fun getActivePackage(): ActivePackage? = _activePackageLiveData.value?.valueOr(null)

    fun getActivePackageLiveData(): LiveData<ViewResult<ActivePackage>> = _activePackageLiveData
}
