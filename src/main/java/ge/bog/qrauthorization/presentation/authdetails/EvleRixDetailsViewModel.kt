/*
 * Loads QR login data for one verification reference as soon as the view model is built, and runs
 * the verify call each time the screen asks for it. Each chain fetches on the IO scheduler,
 * switches to the main thread, and writes its results, wrapped in ViewResult, into its own
 * LiveData. The UI reads these only through the read-only properties. The verify chain is driven
 * by a PublishSubject that init subscribes, so requestVerification works from construction onward.
 */
package ge.bog.qrauthorization.presentation.authdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.observeOnMain
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import auth.flow.AuthNavigator
import io.reactivex.subjects.PublishSubject
import qr.login.QrLoginDataModel
import qr.login.VerifyQrLoginResponseModel
import app.domain.reference.OperationUseCase
import app.domain.reference.ReferenceUseCase

class EvleRixDetailsViewModel(
    private val verificationReferenceId: Long,
    getQrLoginDataUseCase: OperationUseCase,
    verifyQrLoginUseCase: ReferenceUseCase,
) : BaseViewModel() {

    var verified: Boolean = false

    private val _getQrLoginLiveData = MutableLiveData<ViewResult<QrLoginDataModel>>()
    val qrLoginData: LiveData<ViewResult<QrLoginDataModel>>
        get() = _getQrLoginLiveData
    /**
     * A PublishSubject keeps no value, so only emissions made after the init subscription trigger
     * a verify call.
     */
    private val verifyQrLoginSubject = PublishSubject.create<Unit>()
    private val _verifyQrLoginLiveData = MutableLiveData<ViewResult<VerifyQrLoginResponseModel>>()
    val verifyQrLoginData: LiveData<ViewResult<VerifyQrLoginResponseModel>>
        get() = _verifyQrLoginLiveData

    /**
     * This is read once at construction and never refreshed. checkFeatureEnabled asks again on
     * every call.
     */
    val featureEnabled = AuthNavigator.shouldAuthenticate()

    init {
        addDisposable(
            getQrLoginDataUseCase.getOperation(referenceId = verificationReferenceId)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .catchIntoResource(_getQrLoginLiveData)
                .mapCompleteToResource(_getQrLoginLiveData)
                .subscribeWithCallbacks(_getQrLoginLiveData)
        )
        // Each verification request switches to a fresh verify call
        addDisposable(
            verifyQrLoginSubject.switchMap {
                // switchMap disposes a verify call still in flight when a new request arrives, so
                // only the latest response reaches the LiveData.
                verifyQrLoginUseCase.getReference(referenceId = verificationReferenceId)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoResource(_verifyQrLoginLiveData)
                    .mapCompleteToResource(_verifyQrLoginLiveData)
            }
                .subscribeWithCallbacks(_verifyQrLoginLiveData)
        )
    }

    fun checkFeatureEnabled() = AuthNavigator.shouldAuthenticate()

    /**
     * Each request verifies the same reference id given to the constructor.
     */
    fun requestVerification() = verifyQrLoginSubject.onNext(Unit)

    /**
     * The reference id is a constructor argument known only at runtime, so callers build the view
     * model through this factory.
     */
    interface Factory {
        fun create(referenceId: Long): EvleRixDetailsViewModel
    }
}
