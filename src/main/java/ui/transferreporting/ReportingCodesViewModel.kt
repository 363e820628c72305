/*
 * Loads the reporting codes for one SWIFT code and publishes each load's state as a ViewResult in
 * LiveData that the fragment observes. The SWIFT code is passed in at creation through the
 * assisted factory, while the use case is injected.
 */
package ui.transferreporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.transfer3.TransferReportingCode
import app.transfers2.GetTransferReportingCodesUseCase
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import io.reactivex.Observable

class ReportingCodesViewModel @AssistedInject constructor(
    @Assisted private val swiftCode: String,
    private val getTransferReportingCodesUseCase: GetTransferReportingCodesUseCase,
) : BaseViewModel() {

    @AssistedFactory
    interface ReportingCodesViewModelFactory {
        fun create(
            swiftCode: String,
        ): ReportingCodesViewModel
    }

    private val transferReportingCodesLiveData: MutableLiveData<ViewResult<List<TransferReportingCode>>> =
        MutableLiveData()

    /**
     * Each emission from the init or refresh stream starts a new fetch; switchMap drops an earlier
     * fetch's results, so a stale response cannot overwrite a newer one.
     */
    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .switchMap {
                    // The fetch is subscribed on the IO scheduler and its results are observed on
                    // the main thread before being mapped into the LiveData.
                    getTransferReportingCodesUseCase.getReportingCodes(swiftCode)
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(transferReportingCodesLiveData)
                        .loadingOnSubscribe(transferReportingCodesLiveData)
                }
                .subscribeToLiveData(transferReportingCodesLiveData)
        )
    }

    fun getReportingCodes(): LiveData<ViewResult<List<TransferReportingCode>>> =
        transferReportingCodesLiveData
}
