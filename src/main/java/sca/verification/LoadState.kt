package sca.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.ApiException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sso.flow.ScaApi
import sso.type.AuthElementType
import sso.type.StrongAuthMethod
import sso.type.UserContactType

/**
 * State of the SCA verification dialog: starts the operation on the server, offers the ways the
 * server accepts to confirm it, sends one-time passwords, collects what the user gives for each
 * shown way and verifies it; a confirmed operation comes out of [authResult].
 */
internal class LoadState(
    private val scaApi: ScaApi,
    private val session: Session,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val otpContacts = MutableLiveData<Result2<Triple<LoginItem?, LoginItem?, LoginItem?>>>()
    private val digipassType = MutableLiveData<ScaVerificationDialogFragment.DigipassType>()
    private val dismissEvents = SingleLiveEvent<Unit>()
    private val operationDataState = MutableLiveData<Result2<String>>()
    private val otpRequestState = MutableLiveData<Result2<Unit>>()
    private val userContactState = MutableLiveData<Result2<LoginItem>>()
    private val loadResult = SingleLiveEvent<ScalarType.LoadResult>()
    private val authTypes = MutableLiveData<List<ScalarType.AuthTypeConfig>>()
    private val authResult = SingleLiveEvent<ScalarType.AuthResult>()

    private var operationId: String? = null
    private var attemptsLeft = 0
    private var otpRequested = false
    private var pendingRequests = 0
    private val authInputs = LinkedHashMap<AuthElementType, String>()

    fun otpContacts(): LiveData<Result2<Triple<LoginItem?, LoginItem?, LoginItem?>>> = otpContacts

    fun digipassType(): LiveData<ScaVerificationDialogFragment.DigipassType> = digipassType

    fun dismissEvents(): LiveData<Unit> = dismissEvents

    fun operationDataState(): LiveData<Result2<String>> = operationDataState

    /** State of the verification of what the user entered. */
    fun otpRequestState(): LiveData<Result2<Unit>> = otpRequestState

    /** State of sending a one-time password; its success holds the contact it went to. */
    fun userContactState(): LiveData<Result2<LoginItem>> = userContactState

    fun loadResult(): LiveData<ScalarType.LoadResult> = loadResult

    fun authTypes(): LiveData<List<ScalarType.AuthTypeConfig>> = authTypes

    fun authResult(): LiveData<ScalarType.AuthResult> = authResult

    fun currentDigipassType(): ScaVerificationDialogFragment.DigipassType? = digipassType.value

    fun isOtpRequested(): Boolean = otpRequested

    fun setOtpRequested(requested: Boolean) {
        otpRequested = requested
    }

    fun hasPendingRequest(): Boolean = pendingRequests > 0

    /** The dialog shows loading itself once the operation is started and its form is on screen. */
    fun isInlineLoadingAllowed(): Boolean = operationId != null

    fun canRetry(): Boolean = attemptsLeft > 0

    /** Uses up one attempt; what was entered is dropped so the user confirms anew. */
    fun consumeRetry() {
        attemptsLeft--
        authInputs.clear()
    }

    /**
     * Starts the operation for [serviceId] once; a dialog re-created later keeps the operation
     * already started.
     */
    fun initOperation(
        serviceId: String?,
        operationData: HashMap<String, Any>,
        enableOperationDataFragmentation: Boolean,
        companyDigipassType: ScaVerificationDialogFragment.DigipassType?,
    ) {
        if (operationId != null || operationDataState.value is Result2.Loading) return
        digipassType.value = companyDigipassType ?: ScaVerificationDialogFragment.DigipassType.IdleDigipassType
        if (serviceId.isNullOrBlank()) {
            operationDataState.value = Result2.Error(IllegalArgumentException("No SCA service id"))
            return
        }
        operationDataState.value = Result2.Loading
        execute(scaApi.initOperation(serviceId, operationData, enableOperationDataFragmentation), { info ->
            operationId = info.operationId
            attemptsLeft = info.attemptsLeft ?: 0
            otpContacts.value = Result2.Success(
                Triple(
                    info.contacts.firstOrNull { it.getContactType() == UserContactType.PHONE },
                    info.contacts.firstOrNull { it.getContactType() == UserContactType.MAIL },
                    info.contacts.firstOrNull { it.getContactType() == UserContactType.DIGIPASS },
                )
            )
            operationDataState.value = Result2.Success(info.operationId)
            authTypes.value = info.authTypes.map { (type, skippable) -> ScalarType.AuthTypeConfig(type, skippable) }
        }, { operationDataState.value = Result2.Error(it) })
    }

    /** The user gives up [authElementType]; the others stay. With none left the dialog closes. */
    fun selectAuthType(authElementType: AuthElementType) {
        authInputs.remove(authElementType)
        val remaining = authTypes.value.orEmpty().filter { it.getAuthType() != authElementType }
        if (remaining.isEmpty()) {
            dismissEvents.value = Unit
        } else {
            authTypes.value = remaining
        }
    }

    fun requestOtp(method: StrongAuthMethod) {
        val id = operationId ?: return
        userContactState.value = Result2.Loading
        execute(scaApi.requestOtp(id, method), { userContactState.value = Result2.Success(it) }, {
            otpRequested = false
            userContactState.value = Result2.Error(it)
        })
    }

    /**
     * Keeps what the user gave for [authType] (biometry gives the device's biometric token). The
     * operation is verified when every shown way has a value, or at once when [finalize] is set.
     */
    fun setAuthInput(authType: AuthElementType, value: String?, finalize: Boolean = false) {
        val input = if (authType == AuthElementType.BIOMETRY) value ?: session.biometricToken else value
        if (!input.isNullOrBlank()) authInputs[authType] = input
        val shown = authTypes.value.orEmpty().map { it.getAuthType() }.filter { it != AuthElementType.BIOMETRY }
        val complete = authInputs.isNotEmpty() && authInputs.keys.containsAll(shown)
        if ((finalize && authInputs.isNotEmpty()) || complete) verify()
    }

    private fun verify() {
        val id = operationId ?: return
        if (hasPendingRequest()) return
        val inputs = authInputs.entries.map { it.key to it.value }
        otpRequestState.value = Result2.Loading
        val steps = Observable.fromIterable(inputs)
            .concatMapSingle { (type, value) -> scaApi.verify(id, type, value) }
            .lastOrError()
        execute(steps, { step ->
            step.attemptsLeft?.let { attemptsLeft = it }
            authInputs.clear()
            otpRequestState.value = Result2.Success(Unit)
            val reference = step.response.operationReference
            val code = step.response.scaAuthCode
            if (reference != null && code != null && step.response.requireSCA != true) {
                authResult.value = ScalarType.AuthResult(step.response.operationId, reference, code)
            } else {
                // The server wants the ways not yet confirmed.
                val verified = inputs.map { it.first }.toSet()
                authTypes.value = authTypes.value.orEmpty().filter { it.getAuthType() !in verified }
            }
        }, { error ->
            authInputs.clear()
            if (error is ApiException) {
                attemptsLeft--
                if (attemptsLeft > 0) {
                    otpRequestState.value = Result2.Error(error)
                } else {
                    otpRequestState.value = Result2.Success(Unit)
                    loadResult.value = ScalarType.LoadResult(true, error.userMessage)
                }
            } else {
                otpRequestState.value = Result2.Success(Unit)
                loadResult.value = ScalarType.LoadResult(false, error.message)
            }
        })
    }

    private fun <T : Any> execute(request: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        pendingRequests++
        disposables.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pendingRequests--
                    onSuccess(it)
                }, {
                    pendingRequests--
                    onError(it)
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
