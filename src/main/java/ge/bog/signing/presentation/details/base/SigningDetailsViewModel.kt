package ge.bog.signing.presentation.details.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signing3.SigningDetailsContract
import ge.bog.shared.ViewResult
import ge.bog.signing.presentation.base.BaseSigningViewModel
import app.signing.SigningDocument
import app.core.ApplicationResult
import tmx.TmxProfiling
import jy.observeOnMain
import jy.mapCompleteToResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import sca.ScaSigningUseCase
import sca.transfer.ScaConfigActions
import app.signing2.GetDocumentStatusUseCase
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase

/**
 * Detail contract calls are delegated to getApplicationDetailsDelegate; the remaining use cases
 * are passed straight to the base signing view model.
 */
class SigningDetailsViewModel(
    private val getSigningDocumentUseCase: GetDocumentStatusUseCase,
    getApplicationDetailsDelegate: SigningDetailsContract,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions
) : BaseSigningViewModel(
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
), SigningDetailsContract by getApplicationDetailsDelegate {

    /**
     * Exposed only as read-only LiveData so the view cannot post results itself.
     */
    private val _signingDocumentLiveData = MutableLiveData<ViewResult<SigningDocument>>()
    fun getSigningDocumentLiveData(): LiveData<ViewResult<SigningDocument>> = _signingDocumentLiveData

    // Signing needs both the permission and a printable version of the document
    fun canSign(document: SigningDocument): Boolean {
        // The permission flag is compared with true, so a null flag counts as not allowed; a
        // missing printUrl also blocks signing.
        return document.permissions.canSign == true && document.printUrl != null
    }

    /**
     * The profiling rule of the document shown, set by the screen from its arguments.
     */
    private var signingDetails: ApplicationResult? = null

    fun setSigningDetails(details: ApplicationResult) {
        signingDetails = details
    }

    /**
     * The device-profiling session id sent with the signing operation; null when the rule of the
     * document shown does not call for profiling.
     */
    fun sessionId(): String? = signingDetails?.profilingScreen()?.let(::getProfilingResult)

    fun loadSigningDocument(docKey: Long) {
        // Registered with the view model so the subscription is disposed with it; work runs on the
        // IO scheduler and results post on main, with a loading state emitted first.
        addDisposable(
            getSigningDocumentUseCase.getDocumentStatus(docKey)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_signingDocumentLiveData)
                .subscribeWithCallbacks(_signingDocumentLiveData)
        )
    }

}
