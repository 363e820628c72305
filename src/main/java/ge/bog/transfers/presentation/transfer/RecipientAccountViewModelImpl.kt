/*
 * Implements the recipient-account contract on an RxJava pipeline. Each request call pushes its
 * arguments into a subject, which waits for 500 ms without a new call and then switches to the
 * newest request. As a result, only the last request in a burst reaches the use case, and a newer
 * one drops an older call still in flight. The pipeline is wired to the params LiveData, which
 * also backs the params getter. The returned dispatch types fill the accounts list that filtering
 * reads.
 */
package ge.bog.transfers.presentation.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple4
import app.common.tuple4
import app.transfers2.GetAccountInfoUseCase
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOr
import transferinfo.DispatchType
import transferinfo.ParamsInfo
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class RecipientAccountViewModelImpl(getRecipientAccountParamsUseCase: GetAccountInfoUseCase) : DisposableOwner.DisposableBase(), RecipientAccountViewModel {
    private val recipientAccountParamsLiveData = MutableLiveData<ViewResult<ParamsInfo>>()
    override val selectedAccountLiveData = MutableLiveData<DispatchType>()
    override val accountsLiveData = MutableLiveData<List<DispatchType>>()

    val accountsList: List<DispatchType>? get() = accountsLiveData.value
    override val recipientAccountParams: ParamsInfo? get() = recipientAccountParamsLiveData.value?.valueOr(null)

    /**
     * Each emission bundles the account number, the currency and both optional callbacks, so
     * callbacks travel with their own request; the callbacks of a request dropped by the debounce
     * are never invoked.
     */
    private val recipientAccountParamsSubject = io.reactivex.subjects.PublishSubject.create<Tuple4<String, String?, ((ParamsInfo, String, String?) -> Unit)?, (() -> Unit)?>>()

    override val selectedDispatchType: DispatchType? get() = selectedAccountLiveData.value

    init {
        recipientAccountParamsSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap { tuple ->
                val (accountNumber, ccy, doOnSuccess, doOnComplete) = tuple
                getRecipientAccountParamsUseCase.getAccountInfo(accountNumber, ccy)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoResource(recipientAccountParamsLiveData)
                    .mapCompleteToResource(recipientAccountParamsLiveData)
                    .doOnNext { paramsInfo ->
                        accountsLiveData.postValue(paramsInfo.dispatchTypes)
                        // Runs after the list is posted, but postValue delivers it later on the
                        // main thread, so accountsLiveData.value may still hold the previous list
                        // inside this callback.
                        doOnSuccess?.invoke(paramsInfo, accountNumber, ccy)
                    }
                    .doOnComplete {
                        doOnComplete?.invoke()
                    }

            }
            .subscribeWithCallbacks(recipientAccountParamsLiveData)
            .bindDisposable()
    }

    // Keeps dispatch types without a maximum or with a maximum above the amount
    override fun filterAccountsByAmount(amount: BigDecimal): List<DispatchType>? {
        // With amount 100, a type with max 150 stays, and types with max 100 or 50 are dropped
        // because the comparison is strict. A type with a null max stays because let yields null
        // and null != false. Returns null before any params have loaded.
        return accountsList?.filter { dispatchType ->
            dispatchType.maxAmount?.let { amount < it } != false
        }
    }

    override fun getRecipientAccountParamsLiveData(): LiveData<ViewResult<ParamsInfo>> {
        return recipientAccountParamsLiveData
    }

    override fun setDispatchType(dispatchType: DispatchType?) {
        // Assigns value directly, so this must be called on the main thread.
        selectedAccountLiveData.value = dispatchType
    }

    override fun requestRecipientAccountParams(
        accountNumber: String,
        sourceAccountCcy: String?,
        doOnSuccess: ((ParamsInfo, String, String?) -> Unit)?,
        doOnComplete: (() -> Unit)?
    ) {
        // Only queues the request; nothing is fetched until 500 ms pass without another call.
        recipientAccountParamsSubject.onNext(
            tuple4(
                accountNumber,
                sourceAccountCcy,
                doOnSuccess,
                doOnComplete
            )
        )
    }
}
