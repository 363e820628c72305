/*
 * Drives the loan offer document screen. It loads the generated offer document for the input's
 * loan key, tracks two checkbox conditions that gate signing, and submits the loan signature with
 * or without confirmation data. Emissions of onInit() and onRefresh() trigger a load that runs on
 * the IO scheduler and posts its state into evvaVia. Sign requests pass through loanSignSubject,
 * and their results land in loanSignResult. Signing takes the file id from whatever document is
 * loaded at that moment, and setScreen must come before getOperationTag.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.domain.model.EvvaViaFileGenerationException
import ge.bog.shared.valueOrNull

import app.loan7.GenerateEvvaVia

import app.loans2.GenerateEvvaViaWithCheckUseCase
import app.loans2.SubmitLoan

import app.hilt.loans.LoanOperation as LoanSign

import app.model.operation.OperationResult

import pdf.document.HtmlDocumentFile

import app.pdf.PdfDocumentLoader

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.subjects.PublishSubject

import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks

import sca2.ScaOperationResult

import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors

import signing.ConfirmationModel
import signing.SignOperation

import profiling.ProfilingScreen
import tmx.TmxProfiling

internal class LoanOfferEvvaViaViewModel @AssistedInject constructor(
    @Assisted private val input: LoanOfferEvvaViaInput,
    private val getLoanOfferEvvaViaUseCase: GenerateEvvaViaWithCheckUseCase,
    private val getPdfDocumentFileFromUrlUseCase: PdfDocumentLoader,
    loanSignUseCase: SubmitLoan,
    solneDor: TmxProfiling,
) : BaseViewModel(), TmxProfiling by solneDor {

    /**
     * Holds the load state of the offer document. The load pipeline writes it, and getEvvaViaLink
     * and getFileId read it.
     */
    private val loanOfferEvvaViaLiveData = MutableLiveData<ViewResult<LoanOfferEvvaVia>>()

    /**
     * Both conditions start unchecked, so signing starts disabled.
     */
    private val firstConditionChecked = MutableLiveData<Boolean>(false)
    private val secondConditionChecked = MutableLiveData<Boolean>(false)

    /**
     * Recomputed on each change of either condition. For example, first true and second false
     * gives false, and then checking the second gives true.
     */
    private val signEnabledLiveData = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(firstConditionChecked) { onFirstConditionChanged(it) }
        addSource(secondConditionChecked) { onSecondConditionChanged(it) }
    }

    private val loanSignLiveData = MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()

    /**
     * Each pushed operation starts one submit call. The switchMap in init drops the result of an
     * earlier call that is still running.
     */
    private val loanSignSubject = PublishSubject.create<LoanSign>()

    val evvaVia: LiveData<ViewResult<LoanOfferEvvaVia>>
        get() = loanOfferEvvaViaLiveData

    val signEnabled: LiveData<Boolean>
        get() = signEnabledLiveData

    val loanSignResult: LiveData<ScaOperationResult<SignOperation<OperationResult>>>
        get() = loanSignLiveData

    init {
        bindDelegate(solneDor)

        // switchMap discards an unfinished load when a new trigger arrives, so only the latest
        // load reaches loanOfferEvvaViaLiveData.
        val evvaViaLoadObservable = Observable.merge(onInit(), onRefresh())
            .switchMap { loadEvvaViaOnInit(it) }
        addDisposable(evvaViaLoadObservable.subscribeWithCallbacks(loanOfferEvvaViaLiveData))

        val loanSignObservable = loanSignSubject.switchMap { signLoan(loanSignUseCase, it) }
        addDisposable(loanSignObservable.subscribeScaErrors(loanSignLiveData))
    }

    private fun onFirstConditionChanged(isChecked: Boolean?) {
        signEnabledLiveData.value = areBothConditionsChecked()
    }

    private fun onSecondConditionChanged(isChecked: Boolean?) {
        signEnabledLiveData.value = areBothConditionsChecked()
    }

    private fun areBothConditionsChecked(): Boolean {
        // Only an exact true counts, so a null value is treated as unchecked.
        return firstConditionChecked.value == true && secondConditionChecked.value == true
    }

    fun setFirstConditionChecked(isChecked: Boolean) {
        this.firstConditionChecked.value = isChecked
    }

    fun setSecondConditionChecked(isChecked: Boolean) {
        this.secondConditionChecked.value = isChecked
    }

    fun getEvvaViaLink(): String? {
        // Returns null while the document is loading, after a failed load, or before any load.
        return evvaVia.value?.valueOrNull()?.link
    }

    /**
     * Read when a sign request is handled, so a request sent before a successful load submits a
     * null file id.
     */
    private fun getFileId(): Long? = evvaVia.value?.valueOrNull()?.fileId

    private fun loadEvvaViaOnInit(it: Int) =
        loadEvvaVia(input.loanKey)
            .toObservable()
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .mapCompleteToResource(loanOfferEvvaViaLiveData)
            .catchIntoLiveData(loanOfferEvvaViaLiveData)


    private fun loadEvvaVia(appKey: Long?): Single<LoanOfferEvvaVia> {
        // Throws IllegalArgumentException on null. The only caller passes the non-null
        // input.loanKey.
        requireNotNull(appKey) { "appKey == null" }
        return getLoanOfferEvvaViaUseCase.generateEvvaViaWithCheck(appKey)
            .flatMap { downloadEvvaViaFile(it) }
    }

    private fun downloadEvvaViaFile(evvaViaFile: GenerateEvvaVia): Single<LoanOfferEvvaVia> {
        // Any status other than SUCCESS throws here. Because this runs inside flatMap, the
        // exception becomes an error of the Single and so of the load stream.
        if (evvaViaFile.operationResult.resultStatus != OperationResult.OperationResultStatus.SUCCESS) {
            throw EvvaViaFileGenerationException(evvaViaFile.operationResult.message)
        }
        // The same URL is both downloaded and kept as the link, so getEvvaViaLink returns the
        // exact source of the rendered file.
        val fileUrl = evvaViaFile.evvaViaUrl
        // The rendered file and the URL are combined into one result only after the download
        // succeeds.
        return getPdfDocumentFileFromUrlUseCase.downloadAndRender(fileUrl)
            .map { createEvvaVia(fileUrl, evvaViaFile, it) }

    }

    private fun createEvvaVia(
        fileUrl: String,
        evvaViaFile: GenerateEvvaVia,
        file: HtmlDocumentFile
    ) = LoanOfferEvvaVia(fileUrl, evvaViaFile.fileId, file)

    /**
     * The profiled screen whose session id goes with the sign operation; set by the screen before
     * its first sign request.
     */
    private lateinit var screen: ProfilingScreen

    fun setScreen(screen: ProfilingScreen) {
        this.screen = screen
    }

    /**
     * Throws UninitializedPropertyAccessException if setScreen has not been called yet.
     */
    fun getOperationTag(): String = getProfilingResult(screen)

    /**
     * Replaces the last sign result with a loading state of its operation, so a finished result is
     * not delivered again before the next sign request posts its own.
     */
    fun resetState() {
        // Does nothing if no sign result has been posted yet.
        loanSignLiveData.value?.let { loanSignLiveData.value = ScaOperationResult.Loading(it.operation) }
    }

    fun requestLoanSign() {
        // A plain sign request that carries only the loan key and no confirmation data.
        loanSignSubject.onNext(LoanSign.LoanSignOperation(input.loanKey))
    }

    /**
     * The tag argument is passed as the last argument of the confirmation operation.
     */
    fun requestLoanSignWithConfirmation(confirmationModel: ConfirmationModel, tag: String?) {
        loanSignSubject.onNext(
            LoanSign.LoanConfirmationOperation(
                input.loanKey,
                confirmationModel,
                tag
            )
        )
    }

    /**
     * Each submit sends the fixed currency and amount from the input, plus the file id of the
     * currently loaded document. The loan key comes from the operation, which both request methods
     * fill with input.loanKey.
     */
    private fun signLoan(loanSignUseCase: SubmitLoan, loanSign: LoanSign) =
        loanSignUseCase.submitLoan(loanSign.loanKey, getFileId(), input.loanCcy, input.loanAmount, loanSign)
            .toObservable()
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .observeScaResult(loanSignLiveData, loanSign)
            .handleScaErrors(loanSignLiveData, loanSign)
            .pairWithScaOperation(loanSign)

    @AssistedFactory
    interface Factory {
        // The input is supplied at creation time, while the other constructor dependencies come
        // from injection.
        fun create(input: LoanOfferEvvaViaInput): LoanOfferEvvaViaViewModel
    }
}
