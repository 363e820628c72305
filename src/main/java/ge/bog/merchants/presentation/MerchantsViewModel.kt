package ge.bog.merchants.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import app.query.GetMerchantUseCase
import app.ecommerce.model.MerchantInfo
import reactivex.Observable
import rxutils.catchIntoLiveData
import rxutils.handleRequestError
import rxutils.loadingOnSubscribe
import rxutils.observeOnMain
import rxutils.subscribeOnIo
import rxutils.subscribeWithErrors

class MerchantsViewModel(private val getMerchantInfoUseCase: GetMerchantUseCase) :
    BaseViewModel() {

    private val merchantInfoLiveData = MutableLiveData<RequestResult<MerchantInfo>>()
    val merchantInfo: LiveData<RequestResult<MerchantInfo>>
        get() = merchantInfoLiveData

    init {
        // Initial and reload requests share one pipeline; each request code becomes its own fetch.
        val refreshEvents = Observable.merge(onInitRequests(),
            reloadRequests())
            .flatMap { requestCode ->
                getMerchantInfoUseCase()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(merchantInfoLiveData, requestCode)
                    .catchIntoLiveData(merchantInfoLiveData, requestCode)
                    .handleRequestError(requestCode)
            }
            .subscribeWithErrors(merchantInfoLiveData)

        // Disposed with the view model, so results are not posted after it is cleared.
        addDisposable(refreshEvents)
    }
}
