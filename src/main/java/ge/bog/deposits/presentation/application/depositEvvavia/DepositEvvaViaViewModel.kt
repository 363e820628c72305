/*
 * Loads the document for a signing application and works out whether its signing form may be
 * submitted. On init and on each refresh, the app key fetches the application detail, and the file
 * URL in that detail is downloaded and rendered. Loading, errors and the finished document are all
 * routed into pdfFile. The three checkbox LiveData and pdfFile feed formValid through a
 * MediatorLiveData, so any change to them recomputes validity from the current values. The signing
 * step itself comes from DocumentSignViewModel.
 */
package ge.bog.deposits.presentation.application.depositEvvavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import pdf.document.HtmlDocumentFile

import app.ui.ext.hasSingleItem
import app.ui.ext.requireValue

import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.domain.model.EvvaViaFileGenerationException

import app.model.operation.OperationResult
import app.model.operation.EvvaViaFile

import app.pdf.PdfDocumentLoader

import tmx.TmxProfiling

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors

import sca.ScaSigningUseCase

import sca.transfer.ScaConfigActions

import signing.SignRow
import signing.SigningApplication

import deposit4.AppDetailUseCase

class DepositEvvaViaViewModel constructor(
        private val signingApplication: SigningApplication,
        private val getDepositEvvaViaUseCase: AppDetailUseCase,
        private val getPdfDocumentFileFromUrlUseCase: PdfDocumentLoader,
        signingUseCase: ScaSigningUseCase,
        solneDor: TmxProfiling,
        scaConfigDelegate: ScaConfigActions
) :
        DocumentSignViewModel(signingUseCase, solneDor, scaConfigDelegate) {

    /**
     * Also a source of formValid, so every load, error or result triggers a recompute, even though
     * validity does not depend on the document.
     */
    private val pdfFile =
            MutableLiveData<RequestResult<HtmlDocumentFile>>()

    // State
    private val termsChecked = MutableLiveData(false)
    private val organizationTermsChecked = MutableLiveData(false)
    private val signaturesChecked = MutableLiveData(false)
    /**
     * Starts false. Sources only deliver while getFormValid has an active observer, so isFormValid
     * returns the last value computed while something was observing.
     */
    private val formValid = MediatorLiveData<Boolean>().apply { value = false }

    interface Factory {
        fun create(signingApplication: SigningApplication): DepositEvvaViaViewModel
    }

    init {
        // Each handler ignores its argument and calls updateFormValidity, which reads every
        // current value, so the order of registration does not matter.
        formValid.addSource(termsChecked, ::onTermsChanged)
        formValid.addSource(organizationTermsChecked, ::onOrganizationTermsChanged)
        formValid.addSource(pdfFile, ::onPdfChanged)
        formValid.addSource(signaturesChecked, ::onSignaturesChanged)

        // Both streams emit request codes. switchMap disposes an in-flight fetch when a newer code
        // arrives, so a refresh replaces a pending load instead of racing it.
        addDisposable(
                Observable
                        .merge(
                                onInit(),
                                onRefresh()
                        )
                        .switchMap(::fetchPdfDocument)
                        .subscribeWithErrors(pdfFile)
        )
    }

    /**
     * A null appKey yields an error at once, before any request is made.
     */
    private fun requestEvvaViaFile(appKey: Long?): Single<HtmlDocumentFile> {
        return when {
            appKey == null -> Single.error(IllegalArgumentException("appKey == null"))
            else -> getDepositEvvaViaUseCase.fetchAppDetail(appKey)
                    .flatMap(::downloadPdfFromEvvaVia)
        }
    }

    private fun downloadPdfFromEvvaVia(evvaViaFile: EvvaViaFile): Single<HtmlDocumentFile> {
        return when {
            // Only SUCCESS leads to a download. Any other status throws
            // EvvaViaFileGenerationException carrying the operation message, and SUCCESS without a
            // fileUrl throws IllegalStateException. Because these are thrown inside flatMap, they
            // reach the subscriber as errors of the Single.
            evvaViaFile.operationResult.resultStatus == OperationResult.OperationResultStatus.SUCCESS -> {
                val fileUrl = evvaViaFile.fileUrl ?: throw IllegalStateException("fileUrl == null")
                getPdfDocumentFileFromUrlUseCase.downloadAndRender(fileUrl)
            }
            else -> throw EvvaViaFileGenerationException(evvaViaFile.operationResult.message)
        }
    }

    /**
     * The request runs on the IO scheduler and is observed on the main thread. The same
     * requestCode is given to the loading state, to the caught error and to the emitted pair.
     */
    private fun fetchPdfDocument(requestCode: Int) =
            requestEvvaViaFile(signingApplication.appKey).toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(pdfFile, requestCode)
                    .catchIntoLiveData(pdfFile, requestCode)
                    .pairWithRequestCode(requestCode)

    /**
     * True only when there is more than one signing document. Null, an empty list, or a single row
     * all give false. For example, 3 rows gives true and 1 row gives false.
     */
    private fun requiresSignatureCheck(): Boolean =
            !signingDocuments.isNullOrEmpty() && !(signingDocuments ?: emptyList()).hasSingleItem

    private fun onTermsChanged(checked: Boolean) {
        updateFormValidity()
    }

    private fun onOrganizationTermsChanged(checked: Boolean) {
        updateFormValidity()
    }

    private fun onPdfChanged(result: RequestResult<HtmlDocumentFile>) {
        updateFormValidity()
    }

    private fun onSignaturesChanged(checked: Boolean) {
        updateFormValidity()
    }

    /**
     * With no signing documents the form is always valid. Otherwise both terms boxes must be
     * checked, and the signatures box matters only when requiresSignatureCheck is true. For
     * example, with 2 documents, both terms checked and signatures unchecked, the result is false;
     * with 1 document, the same choices give true.
     */
    private fun updateFormValidity() {
        formValid.value =
                !hasSigningDocuments() || termsChecked.requireValue() && organizationTermsChecked.requireValue() &&
                        (!requiresSignatureCheck() || signaturesChecked.requireValue())
    }

    fun hasSigningDocuments() = !signingDocuments.isNullOrEmpty()

    val getPdfFile: LiveData<RequestResult<HtmlDocumentFile>>
        get() = pdfFile

    val signingDocuments: List<SignRow>?
        get() = signingApplication.signRows

    val isFormValid: Boolean
        get() = formValid.requireValue()

    val getFormValid: LiveData<Boolean>
        get() = formValid

    fun setOrganizationTermsChecked(isChecked: Boolean) {
        organizationTermsChecked.value = isChecked
    }

    fun setSignaturesChecked(isChecked: Boolean) {
        signaturesChecked.value = isChecked
    }

    fun setTermsChecked(isChecked: Boolean) {
        termsChecked.value = isChecked
    }
}
