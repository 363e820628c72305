/*
 * Loads the accounts offered for the POS application into a LiveData and keeps the user's form
 * choices: account, segment, note and terms. It also runs the signing flow that creates the
 * application. Starting the flow and confirming it both push a ScaOperation into one
 * PublishSubject. switchMap turns each operation into a new request that fetches user details and
 * then creates the application from the current choices, and a newer operation drops any request
 * still in flight. Results and signing errors both go to the application result LiveData. The
 * submit flag starts as false and changes only through updateSubmitState.
 */
package ge.bog.applications.presentation.newapplication.mpos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import accountpicker.model.Account
import app.loan3.ApplicationCreateOperationResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.data.model.UserDetails
import ge.bog.shared.valueOr
import posaccounts.GetIxteTorAccountsUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.remote.RemoteDataSource
import jy.observeOnMain
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import sca2.ScaOperationResult
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import segment.Segment
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService
import signing.SignOperation
import app.usecase2.ScaOperationUseCase
import kotlin.collections.emptyList

internal class IxteTorViewModel(
    getIxteTorAccountsUseCase: GetIxteTorAccountsUseCase,
    private val getUserDetailsUseCase: RemoteDataSource,
    private val createPosApplicationUseCase: ScaOperationUseCase
) : BaseViewModel() {

    private val _accountsLiveData = MutableLiveData<ViewResult<List<Account>>>()
    private val submitEnabledLiveData = MediatorLiveData<Boolean>()
    private val createPosApplicationSubject = PublishSubject.create<ScaOperation>()
    private val _createPosApplicationLiveData = MutableLiveData<ScaOperationResult<SignOperation<ApplicationCreateOperationResult>>>()
    /**
     * Reads the latest accounts result and falls back to an empty list while no result has arrived
     * yet.
     */
    internal val accounts: List<Account> get() = getAccountsLiveData().value?.valueOr(emptyList()) ?: emptyList()
    /**
     * Read when the submit state is recomputed and again when the application is built, so setting
     * it alone does not re-enable the submit button.
     */
    internal var selectedAccount: Account? = null

    private var selectedSegment: Segment? = null
    private var applicationNote: String? = null
    private var termsAccepted = false

    init {
        // disable submit button on start
        submitEnabledLiveData.setValue(false)

        // request accounts for pos application
        addDisposable(
            getIxteTorAccountsUseCase.load()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_accountsLiveData)
                .catchIntoResource(_accountsLiveData)
                .subscribeWithCallbacks(_accountsLiveData)
        )

        // Because of switchMap, a confirmation pushed while the start request is still running
        // disposes that request's stream.
        addDisposable(
            createPosApplicationSubject
                .switchMap(::processScaOperation)
                .subscribeScaErrors(_createPosApplicationLiveData)
        )
    }

    /**
     * Each emission is paired with the operation that produced it, so downstream code knows
     * whether a result came from starting or from confirming.
     */
    private fun processScaOperation(scaOperation: ScaOperation): Observable<Pair<SignOperation<ApplicationCreateOperationResult>, ScaOperation>> {
        return getUserDetailsUseCase.load()
            .flatMap { createApplication(scaOperation, it) }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .observeScaResult(_createPosApplicationLiveData, scaOperation)
            .handleScaErrors(_createPosApplicationLiveData, scaOperation)
            .pairWithScaOperation(scaOperation)
    }

    /**
     * Called inside flatMap after user details arrive, so it reads the segment, note and account
     * at that moment, not when the operation was pushed; unset choices are passed as null.
     */
    private fun createApplication(scaOperation: ScaOperation, userDetails: UserDetails) = createPosApplicationUseCase.createScaOperation(
        scaOperation = scaOperation,
        firstName = userDetails.firstName,
        lastName = userDetails.lastName,
        phone = userDetails.phone,
        segmentName = selectedSegment?.segmentName,
        segmentValue = selectedSegment?.segment,
        mcc = selectedSegment?.mcc,
        emailAddress = applicationNote,
        accountKey = selectedAccount?.mainAccountKey,
        accountNumber = selectedAccount?.accountNumber
    )

    private fun getAccountsLiveData(): LiveData<ViewResult<List<Account>>> = _accountsLiveData

    internal fun getApplicationResultLiveData(): LiveData<ScaOperationResult<SignOperation<ApplicationCreateOperationResult>>> = _createPosApplicationLiveData

    internal fun getSubmitEnabledLiveData(): LiveData<Boolean> = submitEnabledLiveData

    /**
     * Second step of signing: resends the operation with the user's confirmation through the same
     * subject.
     */
    internal fun confirmSca(confirmation: ConfirmationModel) {
        createPosApplicationSubject.onNext(BaseScaOperation.ConfirmOperation(confirmation))
    }

    /**
     * First step of signing: asks for the POS application operation.
     */
    internal fun startPosApplication() {
        createPosApplicationSubject.onNext(BaseScaOperation.ScaServiceOperation(ScaService.POS_APPLICATION))
    }

    /**
     * Example: value = true with no selected account gives false, and the same value with an
     * account set gives true.
     */
    internal fun updateSubmitState(value: Boolean) {
        submitEnabledLiveData.setValue(value && selectedAccount != null)
        termsAccepted = value
    }

    internal fun setApplicationNote(value: String?) {
        applicationNote = value
    }

    internal fun setSelectedSegment(segment: Segment?) {
        this.selectedSegment = segment
    }
}
