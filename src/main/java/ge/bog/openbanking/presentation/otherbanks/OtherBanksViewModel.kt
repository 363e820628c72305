/*
 * Loads the list of other banks and runs per-bank refresh and deactivation requests. The list
 * reloads on init and refresh request codes into _banksLiveData. Refresh and deactivation come in
 * as calls to the public request methods, which push models into PublishSubjects. Each emitted
 * model starts its own use-case call, and the outcome goes to a separate SingleLiveEvent. All
 * three subscriptions are set up in init, so the subjects already have subscribers before any
 * request method can be called.
 */
package ge.bog.openbanking.presentation.otherbanks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bank.BankDetailsRequestModel
import app.bank.OtherBankModel
import app.bank.ResultType
import app.common.SingleLiveEvent
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.loadingOnSubscribe
import jy.catchIntoResource
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import bank.usecases.GetBankInfoUseCase
import bank.usecases.GetBankRequestUseCase
import bank.usecases.GetBanksUseCase

class OtherBanksViewModel(
    private val getOtherBanksUseCase: GetBanksUseCase,
    private val refreshBankDataUseCase: GetBankInfoUseCase,
    private val deactivateBankDataUseCase: GetBankRequestUseCase,
) : BaseViewModel() {

    /**
     * A plain MutableLiveData, so the latest list result stays stored, unlike the one-off per-bank
     * results below.
     */
    private val _banksLiveData: MutableLiveData<RequestResult<List<OtherBankModel>>> = MutableLiveData()
    val banksLiveData: LiveData<RequestResult<List<OtherBankModel>>>
        get() = _banksLiveData
    /**
     * Per-bank refresh outcomes are events rather than state; each holds the refreshed bank model.
     */
    private val _refreshBanksLiveData: SingleLiveEvent<ViewResult<OtherBankModel>> = SingleLiveEvent()
    val refreshBanksLiveData: LiveData<ViewResult<OtherBankModel>>
        get() = _refreshBanksLiveData
    private val _deactivateBanksLiveData: SingleLiveEvent<ViewResult<ResultType>> = SingleLiveEvent()
    val deactivateBanksLiveData: LiveData<ViewResult<ResultType>>
        get() = _deactivateBanksLiveData
    /**
     * These subjects are fed only by the two request methods. They keep no history, so the stream
     * handles only models emitted after its init subscription.
     */
    private val refreshBankDataSubject: PublishSubject<BankDetailsRequestModel> = PublishSubject.create()
    private val deactivateBankDataSubject: PublishSubject<BankDetailsRequestModel> = PublishSubject.create()

    init {
        // switchMap drops a list load still running when a newer request code arrives, so an older
        // response cannot overwrite a newer one.
        val bankListRequests: Observable<Pair<List<OtherBankModel>, Int>> = Observable
                .merge(onInit(), onRefresh())
                .switchMap(::loadOtherBanks)
        addDisposable(
                bankListRequests.subscribeWithErrors(
                        _banksLiveData
                )
        )

        // flatMap, unlike switchMap, keeps earlier requests running. Several banks can refresh at
        // once, and results arrive in completion order, not request order.
        val refreshBankRequests = refreshBankDataSubject
                .flatMap(::refreshBank)
        addDisposable(
                refreshBankRequests.subscribeWithCallbacks(
                        _refreshBanksLiveData
                )
        )

        // Deactivations are also merged with flatMap, so two quick requests for different banks
        // both run to completion.
        val deactivateBankRequests = deactivateBankDataSubject
                .flatMap(::deactivateBank)
        addDisposable(
                deactivateBankRequests.subscribeWithCallbacks(
                        _deactivateBanksLiveData
                )
        )
    }

    /**
     * This only emits into the subject; the use-case call itself starts from the init
     * subscription.
     */
    fun requestDeactivateBank(requestModel: BankDetailsRequestModel) = deactivateBankDataSubject.onNext(requestModel)

    fun requestRefreshBank(requestModel: BankDetailsRequestModel) = refreshBankDataSubject.onNext(requestModel)

    /**
     * requestCode goes to both the loading and error helpers and is paired with the list, so each
     * result names the request that produced it.
     */
    private fun loadOtherBanks(requestCode: Int): Observable<Pair<List<OtherBankModel>, Int>> {
        return getOtherBanksUseCase.invoke()
                .toObservable()
                .subscribeOnIoObservable()
                .observeOnMainDelayError()
                .loadingOnSubscribe(_banksLiveData, requestCode)
                .catchIntoLiveData(_banksLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    /**
     * The use case runs on the IO helper and is observed on main, and errors are handled through
     * catchIntoResource on _refreshBanksLiveData.
     */
    private fun refreshBank(request: BankDetailsRequestModel): Observable<OtherBankModel> {
        return refreshBankDataUseCase.invoke(request)
                .toObservable()
                .subscribeOnIoObservable()
                .observeOnMainDelayError()
                .mapCompleteToResource(_refreshBanksLiveData)
                .catchIntoResource(_refreshBanksLiveData)
    }

    /**
     * Built like refreshBank but reports to _deactivateBanksLiveData, and the emitted value is the
     * use case's ResultType rather than a bank model.
     */
    private fun deactivateBank(request: BankDetailsRequestModel): Observable<ResultType> {
        return deactivateBankDataUseCase.invoke(request)
                .toObservable()
                .subscribeOnIoObservable()
                .observeOnMainDelayError()
                .mapCompleteToResource(_deactivateBanksLiveData)
                .catchIntoResource(_deactivateBanksLiveData)
    }
}
