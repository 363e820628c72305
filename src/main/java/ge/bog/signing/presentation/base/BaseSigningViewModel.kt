/*
 * Deletes signing documents and posts each outcome as a view result in live data. deleteDocuments
 * chooses a path by category: bulk documents are requested one key at a time, with the replies
 * zipped into one list, while every other category goes in a single typed request. Both chains
 * subscribe on IO, deliver on the main thread and are registered through addDisposable.
 */
package ge.bog.signing.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import documents.sign.DocumentCategory
import sca.transfer.ScaConfigActions
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import ge.bog.shared.ViewResult
import app.banking.input.DocumentKind
import app.signing.DeleteSigningDocumentsReply
import app.signing.OperationResult
import io.reactivex.Single
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import sca.ScaSigningUseCase
import tmx.TmxProfiling
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase

open class BaseSigningViewModel(
    private val deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    private val deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions
) :
    DocumentSignViewModel(signingUseCase, solneDor, scaConfigDelegate) {

    private val documentResultLiveData = MutableLiveData<ViewResult<DeleteSigningDocumentsReply>>()
    private val bulkDocumentResultLiveData = MutableLiveData<ViewResult<List<OperationResult>>>()

    fun getBulkDocumentResultLiveData(): LiveData<ViewResult<List<OperationResult>>> =
        bulkDocumentResultLiveData

    fun getDocumentResultLiveData(): LiveData<ViewResult<DeleteSigningDocumentsReply>> =
        documentResultLiveData

    /**
     * Callers must observe the live data that matches the category, because bulk results never
     * reach getDocumentResultLiveData.
     */
    fun deleteDocuments(docKeys: List<Long>, dockType: DocumentCategory) {
        if (dockType == DocumentCategory.BULK_DOCUMENTS) {
            // Builds one Single per key by looking up each index in docKeys.
            val deleteObservable = docKeys.mapIndexed { index, _ ->
                deleteSigningBulkDocumentUseCase.getDocument(
                    docKeys[index]
                )
            }
            // zip emits only after every per-key Single succeeds, so a single failure fails the
            // whole batch and no partial list is posted.
            addDisposable(
                Single.zip<Any, List<OperationResult>>(
                    deleteObservable
                ) { collectDocuments(it) }.toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(bulkDocumentResultLiveData)
                    .subscribeWithCallbacks(bulkDocumentResultLiveData)
            )
        } else {
            val deletionType =
                when (dockType) {
                    // BULK_DOCUMENTS is handled above and cannot reach this branch; it is listed
                    // only so that the when expression stays exhaustive.
                    DocumentCategory.TRANSFER_DOCUMENTS, DocumentCategory.PAYMENT_DOCUMENTS, DocumentCategory.BULK_DOCUMENTS ->
                        DocumentKind.DOCUMENT
                    DocumentCategory.APPLICATIONS -> DocumentKind.APPLICATION
                }
            addDisposable(
                deleteSigningDocumentsUseCase.getDocumentsByType(docKeys, deletionType).toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(documentResultLiveData)
                    .subscribeWithCallbacks(documentResultLiveData)
            )
        }
    }

    companion object {
        // zip hands over the results as an untyped array
        private fun collectDocuments(array: Array<out Any?>): List<OperationResult> {
            // Elements that are not OperationResult, nulls included, are dropped, so the list can
            // be shorter than docKeys.
            return array.filterIsInstance<OperationResult>()
        }
    }
}
