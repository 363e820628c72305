/*
 * Loads transfer purpose codes for one fixed currency through the use case and publishes them as
 * ViewResult values via read-only LiveData. Loads start on init and on each refresh, and
 * subscriptions are handed to BaseViewModel through addDisposable.
 */
package app.transfers.purpose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.transfer3.TransferPurposeCode
import app.transfers2.GetTransferPurposeCodesUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable

class TransferPurposeViewModel(
    private val ccy: String,
    private val getTransferPurposeCodesUseCase: GetTransferPurposeCodesUseCase
) : BaseViewModel() {

    private val transferPurposeCodesLiveData = MutableLiveData<ViewResult<List<TransferPurposeCode>>>()

    val transferPurposeCodes: LiveData<ViewResult<List<TransferPurposeCode>>>
        get() = transferPurposeCodesLiveData

    /**
     * switchMap drops an unfinished load when a new trigger arrives, so a refresh during loading
     * leaves only the newest result.
     */
    init {
        // Loads the codes on init and again on every refresh
        Observable.merge(onInit(), onRefresh())
            .switchMap { loadPurposeCodes() }
            .subscribeWithCallbacks(transferPurposeCodesLiveData)
            .also(::addDisposable)
    }

    /**
     * The use case result is turned into an Observable for switchMap, fetched on the IO scheduler
     * and delivered on the main thread.
     */
    private fun loadPurposeCodes() =
        getTransferPurposeCodesUseCase.getPurposeCodes(ccy)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(transferPurposeCodesLiveData)
            .catchIntoResource(transferPurposeCodesLiveData)

    /**
     * Lets the fragment pass ccy at creation time.
     */
    interface Factory {
        fun create(
            ccy: String
        ): TransferPurposeViewModel
    }
}
