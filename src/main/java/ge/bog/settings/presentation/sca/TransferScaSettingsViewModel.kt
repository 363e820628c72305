/*
 * Loads the transfer SCA config list and publishes each load as a ViewResult through
 * scaConfigLiveData. Save and confirm operations come from scaConfigDelegate through Kotlin
 * interface delegation. The delegate is handed to bindDelegate before the load stream is set up.
 */
package ge.bog.settings.presentation.sca

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import sca.GetScaServiceConfigUseCase
import sca.transfer.ScaConfigActions
import signing.TransferScaConfig

class TransferScaSettingsViewModel(
    getTransferScaConfigsUseCase: GetScaServiceConfigUseCase,
    private val scaConfigDelegate: ScaConfigActions,
) : BaseViewModel(), ScaConfigActions by scaConfigDelegate {

    private val _scaConfigLiveData = MutableLiveData<ViewResult<List<TransferScaConfig>>>()

    init {
        bindDelegate(scaConfigDelegate)
        // The first load and every refresh use the same request. switchMap cancels a request
        // that is still running, so only the latest result is delivered.
        val disposable = Observable.merge(onInit(), onRefresh())
            .switchMap {
                // The request runs on the IO scheduler, and its results are observed on the main
                // thread. The completion and error mapping into _scaConfigLiveData sits inside
                // switchMap, so it applies to each request and not to the merged stream.
                getTransferScaConfigsUseCase
                    .getConfigs()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_scaConfigLiveData)
                    .catchIntoResource(_scaConfigLiveData)
            }
            .subscribeWithCallbacks(_scaConfigLiveData)

        // The subscription is registered with the base class through addDisposable and is not kept
        // anywhere else.
        addDisposable(disposable)
    }

    /**
     * Only a read-only view is exposed, so only this class posts values.
     */
    val scaConfigLiveData: LiveData<ViewResult<List<TransferScaConfig>>>
        get() = _scaConfigLiveData
}
