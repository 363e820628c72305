/*
 * Runs transfer submissions through a reactive chain and publishes each outcome as a ViewResult in
 * LiveData for the screen. Each request enters a BehaviorSubject paired with a flag saying whether
 * it follows a warning. switchMap sends it to the create use case, dropping any earlier call still
 * in flight. The response's document version and key are cached so resetTransfer can copy them
 * onto the last request before resending it.
 */
package ge.bog.transfers.presentation.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.transfers.presentation.model.TransferResultError
import app.transfer.model.TransferRequest
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import transfer.response.TransferResponse
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.common.Tuple3
import app.common.tuple3
import app.transfers2.CreateTransferUseCase

class OtherAccountTransferViewModel(
    private val transferToOtherAccountUseCase: CreateTransferUseCase
) : DisposableOwner.DisposableBase(), TransferViewModel {

    /**
     * Keeps only the newest request and flag; resetTransfer reads it back through getValue.
     */
    private val transferRequestSubject: BehaviorSubject<Pair<TransferRequest, Boolean>>
    private val transferResultLiveData: MutableLiveData<ViewResult<Tuple3<TransferRequest, TransferResponse, Boolean>>>
    private var transferResponse: TransferResponse? = null
    /**
     * Set from every response's documentVersion and docKey before the result codes are checked, so
     * error responses also overwrite them.
     */
    var responseCode: Int? = null
    var referenceNumber: Long? = null

    override fun getSelectedSourceAccount(): TransferResponse? {
        return transferResponse
    }

    override fun setSelectedSourceAccount(response: TransferResponse?) {
        transferResponse = response
    }

    override fun getTransferResultLiveData(): LiveData<ViewResult<Tuple3<TransferRequest, TransferResponse, Boolean>>> = transferResultLiveData

    override fun submitTransfer(transferRequest: TransferRequest) {
        transferRequestSubject.onNext(transferRequest to false)
    }

    override fun resetTransfer() {
        // Resend the last request, marked as confirmed after a warning
        val pair = transferRequestSubject.getValue()?.apply {
            // Changes the stored request in place. If nothing was ever submitted, getValue is null
            // and the method returns without emitting.
            first.run {
                documentVersion = responseCode
                dockKey = referenceNumber
            }
        } ?: return
        transferRequestSubject.onNext(pair.first to true)
    }

    init {
        transferRequestSubject = BehaviorSubject.create()
        transferResultLiveData = MutableLiveData()

        val transferResults = transferRequestSubject.switchMap { (request, afterWarning) ->

            val resultSource = { it: TransferResponse ->
                responseCode = it.documentVersion
                referenceNumber = it.docKey
                if (it.resultCodes?.isWarningCode == true) {
                    // A warning response is saved so getSelectedSourceAccount returns it. It still
                    // passes on as a success unless its error flag is also set.
                    setSelectedSourceAccount(it)
                }
                if (it.resultCodes?.isErrorCode == true) {
                    // An error code turns the response into a failed Single carrying the code,
                    // description key and requirements.
                    Single.error<TransferResponse>(
                        TransferResultError(
                            it.resultCodes.resultCode,
                            it.resultCodes.resultDescriptionKey,
                            it.requirements
                        )
                    )
                } else {
                    Single.just(it)
                }
            }
            // The result tuple keeps the original request and the afterWarning flag, so observers
            // can tell a first attempt from a resend.
            val result = { it: TransferResponse ->
                tuple3(request, it, afterWarning)
            }
            return@switchMap transferToOtherAccountUseCase.create(request).flatMap(resultSource).map(result).toObservable()
                .subscribeOnIo().observeOnMain()
                .mapCompleteToResource(transferResultLiveData)
                .catchIntoResource(transferResultLiveData)
        }
        transferResults.subscribeWithCallbacks(transferResultLiveData).bindDisposable()
    }

}
