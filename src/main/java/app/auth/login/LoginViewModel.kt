/*
 * Runs the sign-in screens. The password, passcode and biometric logins each run a use case on an
 * IO thread and load related companies. On the main thread they then give those companies to
 * authFlow's authElementHandler and complete that auth element; any failure is posted to
 * getMutableStatusResult(). Progress for each method is exposed as LiveData, and the token and
 * auth-type state shared by clearSession, setAuthTypes, storeUsername and updateUserInfo lives in
 * CurrentSessionHolder.session. Starting any login disposes the profiling run begun by
 * startProfiling, and finishAuthentication closes the flow with the chosen company.
 */
package app.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import auth.flow2.SchemeNavigator
import sso.ui.UserContactsViewModel
import app.common.util.SingleLiveEvent
import app.company.CompanyProfile
import app.flow.AuthFlowCoordinator
import app.flow.AuthSessionState
import app.logging.Logger
import app.login.BiometricLoginAndStoreLoginInfoUseCase
import app.login.FinishAuthenticationUseCase
import app.login.AccessTokenLoader
import app.login.GetCompaniesUseCase
import app.login.GetSettingUseCase
import app.login.OnAfterAuthErrorUseCase
import app.login.PassCodeLoginAndStoreLoginInfoUseCase
import app.login.PasswordLoginAndStoreLoginInfoUseCase
import app.login.ProcessAccountListFetcher
import app.login.RequestOtpUseCase
import app.login.VerifyOneTimePasswordUseCase
import app.res.ids.LiveStringBinder.LiveStringBinding
import app.res.ids.LocaleManager
import app.res.ids.SingleShotValue
import app.res.ids.AuthScreenConfig as SsoClient
import app.res.ids.AuthScreenConfig.AuthMode
import app.res.ids.AuthScreenConfig.AuthRequest
import app.res.ids.AuthScreenConfig.AuthSettings
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import app.res.ids.AuthScreenConfig.Options
import app.res.ids.AuthScreenConfig.TokenResetType
import sso.flow.Api
import solnedor.TmxDisposable
import solnedor.SolneDor
import app.tmx.session.SessionProvider
import clientinfo.ClientInfoSource
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.LogInInfo as LoginResult
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.SessionUserInfo
import ge.bog.sso_client.models.edit
import ge.bog.sso_client.network.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sso.queery.GetClientInfoQuery
import sso.type.AuthElementType
import sso.type.UserContactType

/**
 * Every Rx chain here is handed to addDisposable. The storage passed in also backs profilingHelper
 * and is cleared by logout.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class LoginViewModel(
    private val passwordLoginAndStoreLoginInfoUseCase: PasswordLoginAndStoreLoginInfoUseCase,
    private val passCodeLoginAndStoreLoginInfoUseCase: PassCodeLoginAndStoreLoginInfoUseCase,
    private val biometricLoginAndStoreLoginInfoUseCase: BiometricLoginAndStoreLoginInfoUseCase,
    private val finishAuthenticationUseCase: FinishAuthenticationUseCase,
    private val getAndStoreAccessTokenUseCase: AccessTokenLoader,
    private val getRelatedCompaniesUseCase: GetCompaniesUseCase,
    private val getUserContactsUseCase: ProcessAccountListFetcher,
    private val onAfterAuthErrorUseCase: OnAfterAuthErrorUseCase,
    private val startProfilingUseCase: SessionProvider,
    private val getUserInfo: ClientInfoSource,
    private val requestOTP: RequestOtpUseCase,
    private val verifyOneTimePassword: VerifyOneTimePasswordUseCase,
    private val settingUseCase: GetSettingUseCase,
    private val localeManager: LocaleManager,
    private val storage: Api,
    private val authMode: AuthMode,
    private val authCallbacks: AuthRequest.Builder.AuthCallbacks,
) : UserContactsViewModel() {
    /**
     * Although lazy, this is resolved while the object is being built, because the authFlow
     * initializer below reads it.
     */
    private val profilingHelper by lazy { SchemeNavigator(storage) }
    /**
     * Passed to the password login. Only logoutLocally sets it, to true, and nothing here sets it
     * back to false.
     */
    private var continueAuth = false
    /**
     * Set by storeUsername and passed to finishAuthentication.
     */
    private var rememberUser = false
    /**
     * The username typed in this session. loginWithPassword, getUsernameCompletable and
     * updateUserInfo prefer it over the stored session username.
     */
    private var login: String? = null
    /**
     * Set through setPhoneVerifier. selectContact starts it whenever the chosen contact is a
     * phone.
     */
    private var enterCode: LiveStringBinding? = null

    companion object {

    }

    /**
     * Holds the profiling run so that cancelProfiling can stop it. It is also registered with
     * addDisposable.
     */
    private var getCode: TmxDisposable? = null
    /**
     * Receives the results of fetchAccessToken and finishAuthentication. setValue is used because
     * both chains deliver on the main thread.
     */
    private val authState = SingleLiveEvent<Result2<Unit>>()
    /**
     * Goes Loading when a passcode login is subscribed, then Success or Error. A token error
     * absorbed by TokenErrorRecovery leaves it at Loading.
     */
    private val _passCodeAuthResult = MutableLiveData<Result2<Unit>>()
    /**
     * Same sequence as the passcode state, but for biometric login.
     */
    private val bioAuthLiveData = MutableLiveData<Result2<Unit>>()
    /**
     * Posted the session's user info by storeUsername and authenticateWithExtras.
     */
    private val authProfile = MutableLiveData<SessionUserInfo>()
    /**
     * Fires once for each cleared session, from either clearSession overload, but only when its
     * post flag is true.
     */
    private val logoutEvent = SingleLiveEvent<Unit>()
    /**
     * Passcode digits typed so far. onPassCodeInput empties it once four digits are submitted.
     */
    private var inputCode: String = ""
    /**
     * Cached by selectContact. It stays empty until the first contact load succeeds.
     */
    private var contacts: List<LoginItem> = listOf()
    /**
     * Set by resetForwardActions and reused by selectOtpContact.
     */
    private var otpRetryAction: (() -> Unit)? = null
    /**
     * Kept as a field so that onCleared removes this exact observer instance.
     */
    private val profilingErrorObserver = Observer<Exception> { onProfilingError(it) }
    private val afterAuthErrorDisposables = CompositeDisposable()

    /**
     * Both subscriptions start as soon as the view model is constructed.
     */
    private val authFlow = AuthFlowCoordinator(AuthSessionState(), profilingHelper).apply {
        // Profiling errors and after-auth errors are both routed to getMutableStatusResult().
        context.errorEvent.observeForever(profilingErrorObserver)
        // After-auth errors are moved to the main thread. The subscription sits in
        // afterAuthErrorDisposables so that onCleared can end it.
        onAfterAuthErrorUseCase.observeErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAfterAuthError(it) }
            .addTo(afterAuthErrorDisposables)
    }

    /**
     * observeForever is not bound to any lifecycle, so the observer has to be removed here by
     * hand; otherwise errorEvent would keep this view model reachable.
     */
    override fun onCleared() {
        authFlow.context.errorEvent.removeObserver(profilingErrorObserver)
        afterAuthErrorDisposables.dispose()
        super.onCleared()
    }

    /**
     * Uses the configured setting when one exists and otherwise the built-in template. Every
     * "{language}" placeholder becomes the lowercase language code, so "EN" is written in as "en".
     */
    fun buildResetCredentialUrl(): String {
        val template =
            settingUseCase.getSetting("RESET_CREDENTIAL_WEB_URL")
                ?: "https://account.sso.example/auth/realms/main/protocol/openid-connect/registrations?client_id=cib&flowName=resetCredential&response_type=code&scope=openid&kc_locale={language}&ui_locales={language}&&redirect_uri=https://online.sso.example/openid/callback"
        val localeTag = localeManager.locale.langCode.lowercase()
        return template.replace("{language}", localeTag)
    }

    /**
     * The store is reset on every call. When start is false, that reset is all that happens.
     */
    fun startAuthentication(authExtras: AuthRequest.Builder.AuthExtras, start: Boolean) {
        CurrentSessionHolder.store.reset()
        if (start) {
            authenticateWithExtras(authExtras)
        }
    }

    fun isBiometricEnabled() = CurrentSessionHolder.session.biometricEnabled

    /**
     * Profiling is cancelled first. doOnSuccess and doOnError run before observeOn, so they use
     * postValue from the IO thread. A failure reaches both bioAuthLiveData and the shared status
     * result.
     */
    fun loginWithBiometric() {
        cancelProfiling()
        addDisposable(
            biometricLoginAndStoreLoginInfoUseCase
                .login(getClientKey())
                .compose(TokenErrorRecovery())
                .flatMap {
                    loadCompaniesAfterBiometric(it)
                }
                .doOnSuccess { onBiometricCompanies(it) }
                .doOnError { onBiometricError(it) }
                .doOnSubscribe { onBiometricLoading(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it: Throwable ->
                        Logger.error(it)
                        getMutableStatusResult().postValue(Result2.Error(it))
                    },
                    onSuccess = {
                        authFlow.authElementHandler
                            .setCompanies(it)
                        authFlow.authElementHandler.complete(authElementType = AuthElementType.BIOMETRY)
                    },
                )
        )
    }

    /**
     * Same pipeline as loginWithBiometric, but the passcode is also sent and the PASSCODE element
     * is completed. onPassCodeInput calls this once four digits are typed.
     */
    fun loginWithPassCode(passCode: String) {
        cancelProfiling()
        addDisposable(
            passCodeLoginAndStoreLoginInfoUseCase
                .login(passCode, getClientKey())
                .compose(TokenErrorRecovery())
                .flatMap {
                    loadCompaniesAfterPassCode(it)
                }
                .doOnSuccess { onPassCodeCompanies(it) }
                .doOnError { onPassCodeError(it) }
                .doOnSubscribe { onPassCodeLoading(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it: Throwable ->
                        Logger.error(it)
                        getMutableStatusResult().postValue(Result2.Error(it))
                    },
                    onSuccess = {
                        authFlow.authElementHandler.setCompanies(it)
                        authFlow.authElementHandler.complete(authElementType = AuthElementType.PASSCODE)
                    },
                )
        )
    }

    /**
     * Order matters here. Storage is wiped first, then every token and quick auth type is dropped
     * without a cleared event, and then the flow starts over with continueAuth set.
     */
    fun logout() {
        storage.clear()
        clearSession(false, TokenResetType.ALL)
        logoutLocally()
    }

    fun goToNextStep() {
        authFlow.authElementHandler.next()
    }

    fun resetAuthFlow() {
        // Clears the selected company held by the coordinator. The auth steps are not touched.
        authFlow.getSelectedCompany().clear()
    }

    /**
     * Does nothing for NONE or a read-only session, and then fires no event either. ALL and
     * PASSCODE both drop the passcode and biometric tokens, remove three auth types and ask for
     * security setup again. For example, {PASSWORD, PASSCODE, BIOMETRY} with PASSCODE becomes
     * {PASSWORD}. BIOMETRIC removes only the biometric token and the BIOMETRY type.
     */
    fun clearSession(post: Boolean, types: TokenResetType) {
        if (types == TokenResetType.NONE) return
        if (CurrentSessionHolder.isReadOnly()) return
        CurrentSessionHolder.session.edit {
            when (types) {
                TokenResetType.ALL, TokenResetType.PASSCODE -> {
                    passCodeToken = null
                    biometricToken = null
                    availableAuthTypes = availableAuthTypes - AuthElementType.PASSCODE
                    availableAuthTypes = availableAuthTypes - AuthElementType.BIOMETRY
                    availableAuthTypes = availableAuthTypes - AuthElementType.TRUSTED_DEVICE
                    offerSecuritySettingsSetup = true
                }
                TokenResetType.BIOMETRIC -> {
                    biometricToken = null
                    availableAuthTypes = availableAuthTypes - AuthElementType.BIOMETRY
                }
                else -> Unit
            }
        }

        if (post) {
            logoutEvent.postValue(Unit)
        }
    }

    /**
     * Ends the running sign-in of the request [authExtras] asked for, before it starts or when it
     * cannot go on; with [post] the screen tells the user the session was cleared.
     */
    fun clearSession(authExtras: AuthRequest.Builder.AuthExtras, post: Boolean) {
        // Only the store is reset; session tokens and auth types are left as they are.
        CurrentSessionHolder.store.reset()
        if (post) {
            logoutEvent.postValue(Unit)
        }
    }

    fun clearCache() {
        SsoClient.manager.clearCache()
    }

    // Requests a one-time password for the given contact, or for the preferred one when none is given.
    fun selectContact(contact: LoginItem? = null, onSuccess: (() -> Unit)? = null) {
        // Contacts are reloaded and cached on every call. A phone target also starts the phone
        // verifier. A DIGIPASS target completes without sending anything, and any other type
        // requests a one-time password.
        addDisposable(
            getUserContactsUseCase
                .loadLoginItems()
                .flatMapCompletable { list ->
                    contacts = list
                    // With no contact given, the choice falls back to findPreferredContact, which
                    // sees the list just cached.
                    val target = contact ?: findPreferredContact()
                    target?.let {
                        if (it.type == UserContactType.PHONE) {
                            getPhoneVerifier()?.start()
                        }
                        if (it.type == UserContactType.DIGIPASS) {
                            Completable.complete()
                        } else {
                            requestOTP.request(it)
                        }
                    } ?: Completable.error(Throwable(""))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        authFlow.authElementHandler.cancel()
                        Logger.error(it)
                        getMutableStatusResult().postValue(Result2.Error(it))
                    },
                    onComplete = { onSuccess?.invoke() },
                )
        )
    }

    /**
     * The OTP step of a company without a digipass: the code is sent to the preferred contact and
     * [otpRetryAction] then shows the code screen. The action is kept, so a contact picked later
     * ([selectOtpContact]) shows the screen again.
     */
    fun resetForwardActions(otpRetryAction: () -> Unit) {
        // The action is stored before the request, so a later selectOtpContact can reuse it even
        // if this request fails.
        this.otpRetryAction = otpRetryAction
        selectContact(onSuccess = otpRetryAction)
    }

    /** The user picked [contact] for the one-time password. */
    fun selectOtpContact(contact: LoginItem) {
        // If resetForwardActions has not run yet, the retry action is null and nothing is shown
        // after the request.
        selectContact(contact, otpRetryAction)
    }

    /**
     * The quick sign-in ways this device can offer are [types]: with [limit] the ways set up are
     * kept only where the device still offers them (a removed fingerprint ends biometric sign-in);
     * otherwise the ways set up become [types].
     */
    fun setAuthTypes(limit: Boolean, types: Set<AuthElementType>) {
        // For example, {PASSCODE, BIOMETRY} limited by {PASSCODE} leaves {PASSCODE}. Whenever
        // BIOMETRY drops out, by either branch, the stored biometric token is cleared too.
        CurrentSessionHolder.session.edit {
            availableAuthTypes = if (limit) availableAuthTypes.intersect(types) else types
            if (AuthElementType.BIOMETRY !in availableAuthTypes) {
                biometricToken = null
            }
        }
    }

    /**
     * Only exactly four characters submit. "123" is kept, "1234" logs in and empties the buffer,
     * and a five-character value is just kept.
     */
    fun onPassCodeInput(value: String) {
        if (value.length == 4) {
            loginWithPassCode(value)
            inputCode = ""
        } else {
            inputCode = value
        }
    }

    fun setPhoneVerifier(verifier: LiveStringBinding?) {
        enterCode = verifier
    }

    /**
     * The username comes from the typed login, then the stored session username, then an empty
     * string. Unlike the passcode and biometric logins, there is no token recovery and no LiveData
     * of its own, so errors go only to the status result.
     */
    fun loginWithPassword(password: String) {
        cancelProfiling()
        addDisposable(
            passwordLoginAndStoreLoginInfoUseCase
                .login(login ?: CurrentSessionHolder.session.username ?: "", password, continueAuth, getClientKey())
                .flatMap {
                    loadCompaniesAfterPassword(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it: Throwable ->
                        Logger.error(it)
                        getMutableStatusResult().postValue(Result2.Error(it))
                    },
                    onSuccess = {
                        authFlow.authElementHandler.setCompanies(it)
                        authFlow.authElementHandler
                            .complete(authElementType = AuthElementType.PASSWORD)
                    },
                )
        )
    }

    /**
     * The username is always passed to the store with true. Whether to keep it is recorded
     * separately in session.saveUser and rememberUser. The SCA state is reset before the username
     * step completes.
     */
    fun storeUsername(username: String, saveUsername: Boolean) {
        this.rememberUser = saveUsername
        this.login = username
        CurrentSessionHolder.store
            .rememberUsername(username, true)
        CurrentSessionHolder.session.saveUser = saveUsername
        authProfile.postValue(CurrentSessionHolder.session.userInfo)
        authFlow.authElementHandler.resetScaAuth()
        authFlow.authElementHandler.complete()
    }

    /**
     * Hands the extras to the coordinator and then publishes the current user info for the screen.
     */
    fun authenticateWithExtras(
        authExtras: AuthRequest.Builder.AuthExtras,
    ) {
        authFlow.applyAuthExtras(authExtras)
        authProfile.postValue(CurrentSessionHolder.session.userInfo)
    }

    /**
     * The same disposable is registered with addDisposable and kept in getCode, so a login can
     * stop profiling early.
     */
    fun startProfiling() {
        val profilingDisposable =
            startProfilingUseCase
                .start(
                    Options.Params()
                        .withFlagKey("LOGIN"),
                )
        addDisposable(profilingDisposable)
        getCode = profilingDisposable
    }

    /**
     * Companies are fetched only on the "m4B" channel outside AUTH_ONLY mode. Otherwise an empty
     * list lets the login step complete anyway. The settings are resolved again through a new
     * holder on each call.
     */
    private fun loadCompanies(): Single<List<RelatedCompany>> =
        if (ConfigHolderForCompanies().config.channel == "m4B" &&
            authMode != AuthMode.AUTH_ONLY
        ) {
            getRelatedCompaniesUseCase.getCompanies()
        } else {
            Single.just(listOf())
        }

    /**
     * This session id is sent as the client key with every login call.
     */
    fun getClientKey(): String =
        SolneDor.sessionId

    /**
     * Restarts the auth steps from the beginning. The next password login is sent with
     * continueAuth set.
     */
    fun logoutLocally() {
        continueAuth = true
        authFlow.authElementHandler.startOver()
    }

    /**
     * Success completes the OTP element. A failure leaves the step open and posts the error.
     */
    fun verifyOtp(code: String, clientKey: String?) {
        addDisposable(
            verifyOneTimePassword
                .verify(code, clientKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Logger.error(it)
                        getMutableStatusResult().postValue(Result2.Error(it))
                    },
                    onComplete = {
                        authFlow.authElementHandler.complete(authElementType = AuthElementType.OTP)
                    },
                )
        )
    }

    private fun loadCompaniesAfterBiometric(info: LoginResult): Single<List<RelatedCompany>> =
        loadCompanies()

    /**
     * Runs on the IO thread before observeOn, so postValue is needed.
     */
    private fun onBiometricCompanies(value: List<RelatedCompany>) {
        bioAuthLiveData.postValue(Result2.Success(Unit))
    }

    private fun onBiometricError(it: Throwable) {
        bioAuthLiveData.postValue(Result2.Error(it))
    }

    private fun onBiometricLoading(it: Any) {
        bioAuthLiveData.postValue(Result2.Loading)
    }

    private fun loadCompaniesAfterPassCode(info: LoginResult): Single<List<RelatedCompany>> =
        loadCompanies()

    private fun onPassCodeCompanies(value: List<RelatedCompany>) {
        _passCodeAuthResult.postValue(Result2.Success(Unit))
    }

    private fun onPassCodeError(it: Throwable) {
        _passCodeAuthResult.postValue(Result2.Error(it))
    }

    private fun onPassCodeLoading(it: Any) {
        _passCodeAuthResult.postValue(Result2.Loading)
    }

    private fun loadCompaniesAfterPassword(info: LoginResult): Single<List<RelatedCompany>> =
        loadCompanies()

    /**
     * The outcome goes to authState, which is shared with finishAuthentication.
     */
    fun fetchAccessToken() {
        addDisposable(
            getAndStoreAccessTokenUseCase.loadAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it: Throwable ->
                        Logger.error(it)
                        authState.setValue(Result2.Error(it))
                    },
                    onSuccess = { authState.setValue(Result2.Success(Unit)) },
                )
        )
    }

    /**
     * Does nothing when profiling was never started.
     */
    private fun cancelProfiling() {
        getCode?.dispose()
    }

    /**
     * User info is fetched only when some username is known, either typed or stored; otherwise
     * this step completes at once.
     */
    private fun getUsernameCompletable(): Completable =
        if (!login.isNullOrBlank() || !CurrentSessionHolder.session.username.isNullOrBlank()) {
            getUserInfo.fetch().doOnSuccess { updateUserInfo(it) }.ignoreElement()
        } else {
            Completable.complete()
        }

    private fun onProfilingError(error: Exception) {
        getMutableStatusResult().postValue(Result2.Error(error))
    }

    /**
     * A company without a client key throws right here, before any subscription, so the caller
     * gets the exception and authState is not set. observeOn comes before the post-auth
     * completable, so that completable is subscribed on the main thread and runs only after the
     * finish call and the user-info refresh.
     */
    fun finishAuthentication(selectedCompany: CompanyProfile) {
        addDisposable(
            finishAuthenticationUseCase.finish(
                selectedCompany.company.clientKey ?: throw IllegalArgumentException("Invalid client key"),
                selectedCompany.id,
                ConfigHolderForFinish().config.channel == "m4B",
                rememberUser,
            )
                .andThen(getUsernameCompletable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(authCallbacks.postAuthCompletable)
                .subscribeBy(
                    onError = {
                        Logger.error(it)
                        authState.setValue(Result2.Error(it))
                    },
                    onComplete = {
                        authState.setValue(Result2.Success(Unit))
                    },
                )
        )
    }

    fun goToNextStepAfterInit() {
        // Calls next on the auth element handler, exactly as goToNextStep does.
        authFlow.authElementHandler.next()
    }

    /**
     * The username is replaced only by a non-blank typed login. The avatar and names are always
     * copied, null values included.
     */
    private fun updateUserInfo(user: GetClientInfoQuery.GetClientInfo) {
        if (!login.isNullOrBlank()) {
            CurrentSessionHolder.session.username = login
        }
        CurrentSessionHolder.session.avatarUrl = user.imageURL
        CurrentSessionHolder.session.firstName = user.firstName
        CurrentSessionHolder.session.lastName = user.lastName
    }

    private fun onAfterAuthError(error: ApiException) {
        getMutableStatusResult().postValue(Result2.Error(error))
    }

    fun getSessionClearedEvent(): LiveData<Unit> = logoutEvent

    fun getAuthFlow(): AuthFlowCoordinator = authFlow

    fun getBiometricState(): LiveData<Result2<Unit>> = bioAuthLiveData

    fun getUserContacts(): List<LoginItem> = contacts

    fun getUserInfoState(): LiveData<SessionUserInfo> = authProfile

    /**
     * Prefers phone, then mail, then digipass. Returns null when none match or before contacts
     * have loaded.
     */
    fun findPreferredContact(): LoginItem? {
        return getUserContacts().firstOrNull { it.type == UserContactType.PHONE }
            ?: getUserContacts().firstOrNull { it.type == UserContactType.MAIL }
            ?: getUserContacts().firstOrNull { it.type == UserContactType.DIGIPASS }
    }

    /**
     * Returns the buffered passcode digits, which is empty right after a four-digit submit.
     */
    fun getPendingOtpCode(): String = inputCode

    fun getAccessTokenState(): LiveData<Result2<Unit>> = authState

    fun getPhoneVerifier(): LiveStringBinding? = enterCode

    fun getPassCodeState(): LiveData<Result2<Unit>> = _passCodeAuthResult

    /**
     * Resolves AuthSettings from Koin when it is constructed. loadCompanies reads its channel.
     */
    class ConfigHolderForCompanies : KoinComponent {
        val config: AuthSettings = get()
    }

    /**
     * Same lookup, used by finishAuthentication for its channel flag.
     */
    class ConfigHolderForFinish : KoinComponent {
        val config: AuthSettings = get()
    }

    // Turns invalidated passcode/biometric token errors into a token reset event instead of an error.
    private class TokenErrorRecovery<T> : SingleTransformer<T, T> {
        /**
         * When a token error is recognised, the Single is swapped for one that never emits. The
         * subscriber then gets neither success nor error, and the later doOnSuccess and doOnError
         * do not run; the tokenResetEvent carries the outcome instead. Every other error is passed
         * on unchanged.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream
                .onErrorResumeNext { error ->
                    if (handleTokenError(error)) {
                        Single.fromObservable(Observable.never())
                    } else {
                        Single.error(error)
                    }
                }
        }

        /**
         * Codes for a bad or disabled biometric token map to BIOMETRIC, and passcode or
         * disabled-token codes map to ALL. The result is posted once as a SingleShotValue. A
         * non-ApiException, a null code or an unknown code returns false.
         */
        private fun handleTokenError(error: Throwable): Boolean {
            if (error is ApiException) {
                val errType = error.code ?: return false
                val type =
                    when (errType) {
                        "INCORRECT_BIOMETRIC_TOKEN_HASH", "DISABLED_BIOMETRIC_TOKEN" ->
                            TokenResetType.BIOMETRIC
                        "INCORRECT_PASSCODE_TOKEN_HASH", "DISABLED_TOKEN", "DISABLED_PASSCODE_TOKEN" ->
                            TokenResetType.ALL
                        else -> return false
                    }
                SsoClient.manager.tokenResetEvent()
                    .postValue(SingleShotValue(type))
                return true
            }
            return false
        }
    }
}
