/*
 * Loads transfer details for each template source passed to setDetailsType and publishes the
 * outcome in transferDetailsLiveData. The relay stream is subscribed in init, so a source is
 * fetched as soon as it is accepted. getTransferDetails reads the latest stored result without
 * starting a load.
 */
package app.transfer.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.template.TransferDetails
import app.template.TemplateSource
import app.transfers2.GetTransferDetailsUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner.DisposableBase
import ge.bog.shared.valueOr
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import com.jakewharton.rxrelay2.PublishRelay

internal class TransferTemplateDetailsViewModel(
    private val getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase
) : TransferDetailsViewModel, DisposableBase() {

    private val detailsTypeSubject: PublishRelay<TemplateSource> = PublishRelay.create()
    private val transferDetailsLiveData: MutableLiveData<ViewResult<TransferDetails>> = MutableLiveData()

    init {
        // switchMap abandons a pending fetch when a new source arrives, so older details never
        // overwrite newer ones.
        detailsTypeSubject.switchMap { details ->
            getTransferTemplateDetailsUseCase.getTransferDetails(details)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(transferDetailsLiveData)
                .catchIntoLiveData(transferDetailsLiveData)
        }.subscribeWithCallbacks(transferDetailsLiveData)
            .bindDisposable()
    }

    override fun setDetailsType(detailsType: TemplateSource) {
        detailsTypeSubject.accept(detailsType)
    }

    override fun getTransferDetailsLiveData(): LiveData<ViewResult<TransferDetails>> {
        return transferDetailsLiveData
    }

    override fun getTransferDetails(): TransferDetails? {
        // Returns null until a result has been stored.
        return transferDetailsLiveData.value?.valueOr(null)
    }
}
