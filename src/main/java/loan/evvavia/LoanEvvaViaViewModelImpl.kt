/*
 * Implements the loan view model with two Rx pipelines set up in setPagingCallbacksWithArgs. The
 * first generates the PDF document on every init or refresh signal and reports into
 * downloadLoanEvvaViaLiveData. The second turns operations pushed into processLoanSubject into
 * submission calls whose results go to processLoanLiveData. startProcessLoan and
 * confirmAndProcessLoan only emit into the subject, and a PublishSubject drops items sent before
 * anyone subscribes, so setPagingCallbacksWithArgs must run first.
 */
package loan.evvavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hilt.loans.LoanEvvaViaOperation as ProcessLoanOperation
import app.loan7.EvvaVia
import app.loan7.ProcessLoanResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOrNull
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.loans2.GenerateLoanEvvaViaPdfUseCase
import app.loans2.SubmitLoanOperation
import pdf.document.HtmlDocumentFile
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import kotlin.Pair

class LoanEvvaViaViewModelImpl(
    private val downloadLoanEvvaViaPdfUseCase: GenerateLoanEvvaViaPdfUseCase,
    private val processLoanUseCase: SubmitLoanOperation
) : LoanEvvaViaViewModel, DisposableOwner.DisposableBase() {


    /**
     * Holds the document together with its id; getEvvaViaId reads the id back from here.
     */
    private val downloadLoanEvvaViaLiveData: MutableLiveData<ViewResult<Pair<HtmlDocumentFile, Long?>>> = MutableLiveData()
    /**
     * Passed only to the submission pipeline's helpers and exposed read-only through
     * getProcessLoanLiveData.
     */
    private val processLoanLiveData: MutableLiveData<ScaOperationResult<SignOperation<ProcessLoanResult>>> = MutableLiveData()
    /**
     * Each new operation makes switchMap below dispose the submission still in flight.
     */
    private val processLoanSubject: PublishSubject<ProcessLoanOperation> = PublishSubject.create<ProcessLoanOperation>()

    override fun startProcessLoan(evvaViaRequest: EvvaVia.LoanEvvaVia) {
        processLoanSubject.onNext(ProcessLoanOperation.ProcessLoan(evvaViaRequest))
    }

    override fun getProcessLoanLiveData(): LiveData<ScaOperationResult<SignOperation<ProcessLoanResult>>> = processLoanLiveData

    /**
     * Wraps the request with the confirmation data and tag, and goes through the same pipeline as
     * startProcessLoan.
     */
    override fun confirmAndProcessLoan(evvaViaRequest: EvvaVia.LoanEvvaVia, confirmationModel: ConfirmationModel, tag: String?) {
        processLoanSubject.onNext(ProcessLoanOperation.ConfirmLoan(evvaViaRequest, confirmationModel, tag))
    }

    /**
     * Reads the id half of the current document result. It is null before any result is stored, or
     * when valueOrNull yields null.
     */
    override fun getEvvaViaId(): Long? = downloadLoanEvvaViaLiveData.getValue()?.valueOrNull()?.second

    override fun getEvvaViaLiveData(): LiveData<ViewResult<Pair<HtmlDocumentFile, Long?>>> = downloadLoanEvvaViaLiveData

    /**
     * Merging onInit and onRefresh lets either stream start a new generation. switchMap disposes
     * any generation still running, so after a quick refresh only the later document reaches the
     * LiveData. Both subscriptions are handed to addDisposable for the owner to dispose.
     */
    override fun setPagingCallbacksWithArgs(onInit: Observable<Int>, onRefresh: Observable<Int>, args: Any) {
        // Throws ClassCastException if args is not a EvvaVia.
        val evvaViaRequest = args as EvvaVia

        // Initial load and every refresh download the pre-contract PDF again
        addDisposable(Observable.merge(onInit, onRefresh).switchMap { nextPage ->
            downloadLoanEvvaViaPdfUseCase.generateEvvaViaPdf(evvaViaRequest).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(downloadLoanEvvaViaLiveData)
                .catchIntoLiveData(downloadLoanEvvaViaLiveData)
        }.subscribeWithCallbacks(downloadLoanEvvaViaLiveData))

        // Only the latest loan operation is processed
        addDisposable(processLoanSubject
            .switchMap { operation ->
                processLoanUseCase.submitLoanOperation(operation, operation.loanEvvaViaRequest)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .handleScaErrors(processLoanLiveData, operation)
                    .observeScaResult(processLoanLiveData, operation)
                    .pairWithScaOperation(operation)
            }.subscribeScaErrors(processLoanLiveData))
    }
}
