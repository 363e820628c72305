/*
 * Loads a bulk import's documents 20 at a time and publishes each result, tagged with a request
 * code, to detailsLiveData. Refreshes and further-page requests are merged into one stream, and
 * the bulk id is read when each request is made.
 */
package ge.bog.signing.presentation.bulk.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.tuple2
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.base.BaseSigningViewModel
import javax.inject.Inject
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import sca.transfer.ScaConfigActions
import sca.ScaSigningUseCase
import app.signing.SigningBulkDocumentDetails
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.GetImportPageUseCase
import tmx.TmxProfiling

class SigningBulkDocumentsViewModel @Inject constructor(
    getBulkDetailsToSignUseCase: GetImportPageUseCase,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions,
) : BaseSigningViewModel(
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
) {
    /**
     * Stays 0 until setBulkId is called; getBulkId also feeds it to the delete action.
     */
    private var bulkId: Long = 0
    private val detailsLiveData = MutableLiveData<RequestResult<SigningBulkDocumentDetails>>()
    /**
     * Carries the skip offset for further pages; it is created without an initial value, so no
     * further page is requested until onItemsLoaded.
     */
    private val pageRequests = io.reactivex.subjects.BehaviorSubject.create<Int>()

    fun getDetailsLiveData(): LiveData<RequestResult<SigningBulkDocumentDetails>> = detailsLiveData

    fun getBulkId() = bulkId

    /**
     * For example, onItemsLoaded(40) becomes getImportPage(bulkId, 20, 40) with code 3; switchMap
     * disposes that call if a refresh arrives before it finishes, so a stale page never reaches
     * detailsLiveData.
     */
    init {
        // Request code 2 reloads from the first item, 3 loads the page after the already shown items
        addDisposable(
            io.reactivex.Observable.merge(
                onRefresh().map { tuple2(0, 2) },
                pageRequests.map { tuple2(it, 3) },
            )
                .switchMap { (skip, requestCode) ->
                    getBulkDetailsToSignUseCase
                        .getImportPage(bulkId, 20, skip)
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .catchIntoLiveData(detailsLiveData, requestCode)
                        .loadingOnSubscribe(detailsLiveData, requestCode)
                        .pairWithRequestCode(requestCode)
                }
                .subscribeWithErrors(detailsLiveData)
        )
    }

    fun onItemsLoaded(loadedItems: Int) {
        pageRequests.onNext(loadedItems)
    }

    /**
     * Only stores the id and triggers no request; a changed id takes effect on the next refresh or
     * page request.
     */
    fun setBulkId(bulkId: Long) {
        this.bulkId = bulkId
    }
}
