/*
 * Fetches a Transaction for a StatementEntry on an IO scheduler and posts the result to LiveData
 * on the main thread. It answers copy, print and document-URL queries from the value currently
 * held there.
 */
package ge.bog.statement.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.operations.Transaction
import app.operations.StatementEntry
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.ui.ext.resolveRelativeUrl
import app.usecase.GetDetailsUseCase

class OperationDetailsViewModel(
    private val getDocumentsDetailsUseCase: GetDetailsUseCase,
    private val filesUrlBase: String
) : BaseViewModel() {

    private val _liveData = MutableLiveData<ViewResult<Transaction>>()
    val liveData: LiveData<ViewResult<Transaction>>
        get() = _liveData

    /**
     * This is read fresh on each access, so every query reflects the last posted result. Before
     * any result arrives it is null, and the queries return false or null.
     */
    private val currentTransaction: Transaction?
        get() = _liveData.value?.valueOr(null)

    fun isCopyAllowed(): Boolean {
        return currentTransaction?.category?.canCopy == true && currentTransaction?.source != null
    }

    fun isPrintAllowed(): Boolean {
        return currentTransaction?.category?.canPrint == true && currentTransaction?.title != null
    }

    /**
     * Each call starts a new subscription that writes into the same LiveData, so the most recent
     * delivered result replaces the previous one.
     */
    fun loadDetails(detailsParameters: StatementEntry) {
        addDisposable(
            getDocumentsDetailsUseCase.execute(detailsParameters)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .subscribeWithCallbacks(_liveData)
        )
    }

    /**
     * The transaction's title is used as a relative path and resolved against filesUrlBase.
     */
    fun getDocumentUrl(): String? {
        return currentTransaction?.title?.resolveRelativeUrl(filesUrlBase)
    }
}
