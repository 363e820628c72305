/*
 * Loads the banner popup once, when the view model is created, and posts its loading, success or
 * error state to dorneTecLiveData. Each markAsRead call feeds a subject that starts the read use
 * case on the io scheduler. Its outcome is delivered on the main thread into a private LiveData.
 */
package dornetec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bannermodel.BannerPopup
import bannerusecase.GetDorneTecUseCase
import bannerusecase.MarkPopupAsReadUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import io.reactivex.subjects.PublishSubject
import app.model.operation.OperationResult
import jy.observeOnMain
import jy.subscribeWithCallbacks
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeOnIo

class DorneTecViewModel(
    getDorneTecUseCase: GetDorneTecUseCase,
    markPopupAsReadUseCase: MarkPopupAsReadUseCase
) : DisposableOwner.DisposableBase(), DorneTecContract {

    private val _dorneTecLiveData = MutableLiveData<ViewResult<BannerPopup>>()
    override val dorneTecLiveData: LiveData<ViewResult<BannerPopup>>
        get() = _dorneTecLiveData

    private val _markPopupAsReadLiveData = MutableLiveData<ViewResult<OperationResult>>()
    /**
     * Carries (popup id, askAgain) pairs from markAsRead into the read pipeline below.
     */
    private val markPopupAsReadSubject = PublishSubject.create<Pair<Long, Boolean>>()

    init {
        getDorneTecUseCase()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_dorneTecLiveData)
            .catchIntoResource(_dorneTecLiveData)
            .subscribeWithCallbacks(_dorneTecLiveData)
            .bindDisposable()

        // switchMap drops a read request that is still running when a newer pair arrives, so only
        // the latest call's result is posted.
        markPopupAsReadSubject.switchMap {
            markPopupAsReadUseCase(
                it.first,
                it.second
            )
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_markPopupAsReadLiveData)
                .catchIntoResource(_markPopupAsReadLiveData)
        }.subscribeWithCallbacks(_markPopupAsReadLiveData).bindDisposable()
    }

    override fun markAsRead(id: Long, askAgain: Boolean) {
        markPopupAsReadSubject.onNext(id to askAgain)
    }
}
