/*
 * Loads the user's signing permissions and publishes each request's states to resultLiveData for
 * SigningActivity. Three triggers are merged: the base class's onInit and onRefresh streams and
 * every documents count update. Each emission starts a getTemplates call subscribed on io and
 * observed on main. The request code travels with each call so the activity can treat count-driven
 * reloads, code 100, as title updates only.
 */
package ge.bog.signing.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.base.BaseSigningViewModel
import sca.ScaSigningUseCase
import io.reactivex.Observable
import sca.transfer.ScaConfigActions
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import app.signing.SigningPermissions
import tmx.TmxProfiling
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.GetTemplatesUseCase
import documents.sign.SigningDocsCounter

class SigningViewModel(
    private val signingPermissionsUseCase: GetTemplatesUseCase,
    signingEventsPoster: SigningDocsCounter,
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
) {
    private val permissionsLiveData = MutableLiveData<RequestResult<SigningPermissions>>()

    /**
     * Read-only view of permissionsLiveData, so only this view model posts states.
     */
    val resultLiveData: LiveData<RequestResult<SigningPermissions>>
        get() = permissionsLiveData

    init {
        // flatMap runs each trigger's request independently, so overlapping loads are not
        // cancelled and can finish in any order. The combined subscription is handed to
        // addDisposable.
        addDisposable(
            Observable.merge(
                onInit(),
                onRefresh(),
                // Documents count updates reload permissions under request code 100
                signingEventsPoster.observeSigningDocsCountUpdates().map { 100 }
            ).flatMap { requestCode ->
                signingPermissionsUseCase.getTemplates()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(permissionsLiveData, requestCode)
                    .catchIntoLiveData(permissionsLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }.subscribeWithErrors(permissionsLiveData)
        )
    }
}
