/*
 * Loads merchant info once at start and again on each reload request, pushing loading, error and
 * success results into merchantInfo, each tagged with the request code that triggered it. Codes
 * from onInit() and onReload() are merged. Each code starts a use-case call on the IO scheduler,
 * with results observed on the main thread. Because flatMap does not cancel earlier calls,
 * overlapping requests can all deliver results. The subscription is registered through
 * addDisposable.
 */
package ge.bog.merchants.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import app.query.GetMerchantUseCase
import app.ecommerce.model.MerchantInfo
import io.reactivex.Observable
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors

class MerchantsViewModel(private val getMerchantInfoUseCase: GetMerchantUseCase) :
    BaseViewModel() {

    /**
     * Written only by this class; the activity observes it through the read-only merchantInfo.
     */
    private val merchantInfoLiveData = MutableLiveData<RequestResult<MerchantInfo>>()
    val merchantInfo: LiveData<RequestResult<MerchantInfo>>
        get() = merchantInfoLiveData

    init {
        val refreshEvents = Observable.merge(onInit(),
            onReload())
            .flatMap { requestCode ->
                getMerchantInfoUseCase.getMerchant()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(merchantInfoLiveData, requestCode)
                    .catchIntoLiveData(merchantInfoLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }
            .subscribeWithErrors(merchantInfoLiveData)

        addDisposable(refreshEvents)
    }
}
