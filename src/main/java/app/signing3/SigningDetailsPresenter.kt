/*
 * Loads application details by key on an IO scheduler, delivers them on the main thread and writes
 * the outcome into a LiveData that getDetails exposes.
 */
package app.signing3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signing.ApplicationDetails
import app.signing2.GetSigningInfoUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class SigningDetailsPresenter(private val getApplicationDetailsUseCase: GetSigningInfoUseCase) : DisposableOwner.DisposableBase(),
    SigningDetailsContract {
    /**
     * One LiveData serves every loadDetails call; getDetails returns it as the read-only LiveData
     * type.
     */
    private val applicationDetailsLiveData = MutableLiveData<ViewResult<ApplicationDetails>>()
    override fun getDetails(): LiveData<ViewResult<ApplicationDetails>> = applicationDetailsLiveData
    override fun loadDetails(appKey: Long) {
        // Each call starts a new subscription kept by the inherited disposable base; overlapping
        // calls all write to the same LiveData.
        addDisposable(
            getApplicationDetailsUseCase.getSigningInfo(appKey)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(applicationDetailsLiveData)
                .subscribeWithCallbacks(applicationDetailsLiveData)
        )
    }

}
