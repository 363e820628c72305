package app.res.ids

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.biometric.BiometricManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.di5.ChannelConfig
import app.login.OnAfterAuthErrorUseCase
import app.settings3.AppSettingsRepository
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.Session
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.security.KeyPair
import java.security.PublicKey
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import sso.type.AuthElementType

/**
 * Entry point of the sign-in client: the host app configures it once with [initialize] and opens
 * its sign-in screen with [AuthRequest]; the session the client keeps is read through
 * [CurrentSessionHolder].
 */
object AuthScreenConfig {

    private const val SESSION_PREFERENCES = "sso_client_session"

    /** The client's own settings (see [Api.preferences]), apart from the session. */
    internal const val STORAGE_PREFERENCES = "sso_client_storage"

    private lateinit var settings: AuthSettings

    private lateinit var appContext: Context

    private val settingsRefresh = MutableLiveData<Result2<Unit>>()

    internal val authRequestFlow = AuthRequest.AuthRequestFlow()

    /**
     * Keeps the settings and opens the stored session; [initialize] (AuthScreenLauncher.kt) does
     * this before it starts the client's dependency graph.
     */
    internal fun configure(context: Context, settings: AuthSettings) {
        this.settings = settings
        this.appContext = context.applicationContext
        CurrentSessionHolder.open(context.getSharedPreferences(SESSION_PREFERENCES, Context.MODE_PRIVATE))
    }

    fun settings(): AuthSettings = settings

    /** The client's settings for the sign-in screen; an observer gets them at once. */
    val accessTokenState: LiveData<AuthSettings> by lazy { MutableLiveData(settings) }

    /**
     * The refresh of the server's settings the sign-in reads (see app.login.GetSettingUseCase):
     * Loading, then Success or Error. The sign-in screen starts the sign-in once it succeeded.
     */
    val usernameCompletable: LiveData<Result2<Unit>>
        get() = settingsRefresh

    /** Refreshes the server's settings through [repository], reporting it in [usernameCompletable]. */
    internal fun refreshSettings(repository: AppSettingsRepository): Completable =
        repository.refreshSettings()
            .doOnSubscribe { settingsRefresh.postValue(Result2.Loading) }
            .doOnComplete { settingsRefresh.postValue(Result2.Success(Unit)) }
            .doOnError { settingsRefresh.postValue(Result2.Error(it)) }

    /**
     * A dialog the client leaves for the host app to show once its home screen is up (HomeActivity
     * shows it before its other start-up steps). This stand-in posts none, so it stays null.
     */
    @Volatile private var pendingDialog: DialogFragment? = null

    /** Hands over the pending dialog once; later calls get null until another one is left. */
    fun getPendingDialog(): DialogFragment? = pendingDialog.also { pendingDialog = null }

    /** Ends or resets the client's state (see [ViewModelFactory]). */
    val manager: ViewModelFactory
        get() = ViewModelFactory

    /**
     * How the sign-in screen behaves: a full sign-in, a repeated sign-in of the current user, or
     * authentication only (no company choice, no session set up for the app).
     */
    enum class AuthMode {
        AUTH,
        RE_AUTH,
        AUTH_ONLY,
    }

    /**
     * Which quick sign-in tokens are dropped when the server no longer accepts them: none, the
     * biometric token only, the passcode token (with everything set up on it) or all of them.
     */
    enum class TokenResetType {
        NONE,
        BIOMETRIC,
        PASSCODE,
        ALL,
    }

    /**
     * Everything the host app configures; built with [Builder].
     */
    class AuthSettings private constructor(
        val serverUrl: String,
        val channel: String,
        private val channelSecret: String,
        private val localeManager: LocaleManager,
        val keyPair: KeyPair?,
        val serverKey: PublicKey?,
        private val valueProvider: StringProvider,
        private val otpSource: LiveStringBinder,
        private val analytics: EventTracker,
        val solneDorOrgId: String?,
        val solneDorFpServer: String?,
        val solneDorEnabled: Boolean,
        val debugMode: Boolean,
        private val icon: (() -> Drawable)?,
        /** The theme the client's own screens take (a style resource); null keeps the manifest's. */
        val themeProvider: (() -> Int?)?,
    ) {
        fun channelConfig(): ChannelConfig = ChannelConfig(serverUrl, channel, channelSecret)

        /** A builder holding every setting of this one, to change some and build anew. */
        fun newBuilder(): Builder = Builder()
            .serverUrl(serverUrl)
            .channel(channel, channelSecret)
            .localeManager(localeManager)
            .keys(keyPair, serverKey)
            .valueProvider(valueProvider)
            .otpSource(otpSource)
            .analytics(analytics)
            .solneDor(solneDorOrgId, solneDorFpServer, solneDorEnabled)
            .debugMode(debugMode)
            .icon(icon)
            .themeProvider(themeProvider)

        fun localeManager(): LocaleManager = localeManager

        /** The host app's value sent with the device registration (its push token). */
        fun stringProvider(): StringProvider = valueProvider

        /** Source of one-time passwords read from incoming messages. */
        fun liveStringBinder(): LiveStringBinder = otpSource

        fun analytics(): EventLogging = EventLogging(analytics)

        /** Idle time after which the signed-in session expires, in milliseconds. */
        fun sessionSettings(): Long = SESSION_TIMEOUT_MS

        /**
         * Hands [callback] the sign-in ways this device can offer: every one, biometry only while
         * the device can check a fingerprint or face.
         */
        fun requestTypes(callback: (Set<AuthElementType>) -> Unit) {
            val biometry = BiometricManager.from(appContext)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            callback(
                AuthElementType.values()
                    .filter { it != AuthElementType.UNKNOWN__ && (it != AuthElementType.BIOMETRY || biometry) }
                    .toSet(),
            )
        }

        /** Logo shown on the sign-in screen; null leaves the default. */
        fun icon(): (() -> Drawable)? = icon

        class EventLogging(private val tracker: EventTracker) {
            fun eventLogger(): EventTracker.EventLogger = tracker.logger
        }

        class Builder {
            private var serverUrl: String? = null
            private var channel: String? = null
            private var channelSecret: String? = null
            private var localeManager: LocaleManager? = null
            private var keyPair: KeyPair? = null
            private var serverKey: PublicKey? = null
            private var valueProvider: StringProvider = StringProvider { null }
            private var otpSource: LiveStringBinder? = null
            private var analytics: EventTracker? = null
            private var solneDorOrgId: String? = null
            private var solneDorFpServer: String? = null
            private var solneDorEnabled: Boolean = false
            private var debugMode: Boolean = false
            private var icon: (() -> Drawable)? = null
            private var themeProvider: (() -> Int?)? = null

            fun serverUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }

            fun channel(channel: String, secret: String) = apply {
                this.channel = channel
                this.channelSecret = secret
            }

            fun localeManager(localeManager: LocaleManager) = apply { this.localeManager = localeManager }

            /** The device's own key pair and the server's public key, for device registration. */
            fun keys(keyPair: KeyPair?, serverKey: PublicKey?) = apply {
                this.keyPair = keyPair
                this.serverKey = serverKey
            }

            fun valueProvider(valueProvider: StringProvider) = apply { this.valueProvider = valueProvider }

            fun otpSource(otpSource: LiveStringBinder) = apply { this.otpSource = otpSource }

            fun analytics(analytics: EventTracker) = apply { this.analytics = analytics }

            /** Device profiling: the organisation id and the fingerprint server it reports to. */
            fun solneDor(orgId: String?, fpServer: String?, enabled: Boolean) = apply {
                this.solneDorOrgId = orgId
                this.solneDorFpServer = fpServer
                this.solneDorEnabled = enabled
            }

            fun debugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

            fun icon(icon: (() -> Drawable)?) = apply { this.icon = icon }

            fun themeProvider(themeProvider: (() -> Int?)?) = apply { this.themeProvider = themeProvider }

            /** Fails when a required setting was not given. */
            fun build(): AuthSettings = AuthSettings(
                serverUrl = requireNotNull(serverUrl) { "serverUrl is required" },
                channel = requireNotNull(channel) { "channel is required" },
                channelSecret = requireNotNull(channelSecret) { "channel secret is required" },
                localeManager = requireNotNull(localeManager) { "localeManager is required" },
                keyPair = keyPair,
                serverKey = serverKey,
                valueProvider = valueProvider,
                otpSource = requireNotNull(otpSource) { "otpSource is required" },
                analytics = requireNotNull(analytics) { "analytics is required" },
                solneDorOrgId = solneDorOrgId,
                solneDorFpServer = solneDorFpServer,
                solneDorEnabled = solneDorEnabled,
                debugMode = debugMode,
                icon = icon,
                themeProvider = themeProvider,
            )
        }

        private companion object {
            val SESSION_TIMEOUT_MS: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }

    /**
     * A request to show the sign-in screen; [start] puts it in the caller's container and reports
     * how the sign-in ended.
     */
    object AuthRequest {

        @JvmStatic
        fun newAuth(): Builder = Builder()

        class Builder {
            private var repeatedAuth: Boolean = false
            private var mode: AuthMode = AuthMode.AUTH
            private var postAuth: Completable = Completable.complete()

            /** A repeated sign-in keeps the current user's session until the new sign-in succeeds. */
            fun setRepeatedAuth(repeatedAuth: Boolean) = apply { this.repeatedAuth = repeatedAuth }

            fun setMode(mode: AuthMode) = apply { this.mode = mode }

            /** Work the host app runs once the user signed in, before the sign-in is reported. */
            fun setPostAuthAction(action: Completable) = apply { this.postAuth = action }

            /** The post-sign-in work; [start] (AuthScreenLauncher.kt) keeps it for the screen. */
            internal fun postAuthAction(): Completable = postAuth

            /** What the sign-in screen is asked for; [start] (AuthScreenLauncher.kt) passes it on. */
            internal fun extras(): AuthExtras = AuthExtras(repeatedAuth, mode)

            internal fun onSignedIn(result: AuthResult.SignedIn): Result {
                CurrentSessionHolder.setActive(true)
                val previousUser = PendingAuthHolder.previousUsername()
                val currentUser = CurrentSessionHolder.session.username
                val userChanged = !result.sessionRestored && previousUser != null &&
                    !previousUser.equals(currentUser, ignoreCase = true)
                return Result.Success(userChanged, CurrentSessionHolder.session.token)
            }

            /**
             * What the sign-in screen runs once the user signed in: the request's post-sign-in work.
             * A failure of that work is reported to the screen through [afterAuthErrors] and does
             * not undo the sign-in.
             */
            class AuthCallbacks(
                private val postAuth: Completable,
                private val afterAuthErrors: OnAfterAuthErrorUseCase,
            ) {
                val postAuthCompletable: Completable
                    get() = postAuth
                        .doOnError { afterAuthErrors.report(it) }
                        .onErrorComplete()
            }

            /** What the sign-in screen was asked for; passed to it as an argument. */
            @Parcelize
            data class AuthExtras(
                val repeatedAuth: Boolean = false,
                val mode: AuthMode = AuthMode.AUTH,
            ) : Parcelable
        }

        /** How the sign-in screen reported its end. */
        sealed class AuthResult {
            /** The user signed in; [sessionRestored] when the previous user's session was resumed. */
            data class SignedIn(val sessionActive: Boolean, val sessionRestored: Boolean) : AuthResult()

            /** The screen switched to another flow (sign-up, reset); the request is still running. */
            object ChangeFlow : AuthResult()

            object Cancelled : AuthResult()
        }

        /** Carries the sign-in screen's results to the running request. */
        class AuthRequestFlow {
            private val subject = PublishSubject.create<AuthResult>()

            fun onResult(result: AuthResult) = subject.onNext(result)

            fun results(): Observable<AuthResult> = subject.hide()
        }

        /** What the host app gets back from [Builder.start]. */
        sealed class Result {
            class Success(private val userChanged: Boolean, private val accessToken: String?) : Result() {
                /** True when someone other than the previous user signed in. */
                fun isUserChanged(): Boolean = userChanged

                fun accessToken(): String? = accessToken
            }

            object Cancelled : Result()
        }
    }

    /**
     * Options of one device-profiling run (see app.tmx.session.SessionProvider).
     */
    object Options {
        class Params {
            /** Key of the server setting flag that switches profiling for this screen; null: always on. */
            var flagKey: String? = null
                private set

            fun withFlagKey(flagKey: String?) = apply { this.flagKey = flagKey }
        }
    }

    /**
     * Reference of the sign-in process the server started, as the running sign-in keeps it.
     */
    object ProcessReferenceHolder {
        fun processReference(): String? = CurrentSessionHolder.session.processReference
    }

    /**
     * The request currently shown, with the user name stored when it started.
     */
    object PendingAuthHolder {
        @Volatile private var extras: AuthRequest.Builder.AuthExtras? = null
        @Volatile private var previousUsername: String? = null
        @Volatile private var postAuth: Completable = Completable.complete()

        fun set(extras: AuthRequest.Builder.AuthExtras, username: String?, postAuth: Completable) {
            this.extras = extras
            this.previousUsername = username
            this.postAuth = postAuth
        }

        /** The post-sign-in work of the request shown (see [AuthRequest.Builder.setPostAuthAction]). */
        fun postAuth(): Completable = postAuth

        fun extras(): AuthRequest.Builder.AuthExtras? = extras

        fun previousUsername(): String? = previousUsername

        fun clear() {
            extras = null
        }
    }

    /**
     * State of the sign-in as the screen finishes it.
     */
    object AuthCallbacks {
        /** A signed-in session already ran in this process before this sign-in. */
        fun isSessionActive(): Boolean = CurrentSessionHolder.hasSession()

        /** A repeated sign-in by the same user that was signed in before. */
        fun isSessionRestored(): Boolean {
            val repeated = PendingAuthHolder.extras()?.repeatedAuth == true
            val previous = PendingAuthHolder.previousUsername()
            return repeated && previous != null &&
                previous.equals(CurrentSessionHolder.session.username, ignoreCase = true)
        }
    }

    /**
     * The stored session and whether a sign-in completed in this process.
     */
    object CurrentSessionHolder {
        private lateinit var stored: Session

        @Volatile private var active: Boolean = false

        internal fun open(preferences: android.content.SharedPreferences) {
            stored = Session(preferences)
        }

        val session: Session
            get() = stored

        /** The stored session as the sign-in screen writes it. */
        val store: SessionStore
            get() = SessionStore(stored)

        /** The session store was not opened yet ([initialize] has not run), so nothing can be written. */
        fun isReadOnly(): Boolean = !::stored.isInitialized

        fun session(): Session = stored

        fun currentSession(): Session = stored

        fun current(): Session = stored

        fun sessionStore(): Session = stored

        internal fun setActive(active: Boolean) {
            this.active = active
        }

        /** A user signed in since the app started and the session was not ended since. */
        fun hasSession(): Boolean = active

        fun isLoggedIn(): Boolean = active && !stored.token.isNullOrBlank()

        /** No sign-in process is running on the server for this session. */
        fun isSessionInvalid(): Boolean = stored.processReference.isNullOrBlank()

        /** Ends the running sign-in; the user's profile and quick sign-in stay. */
        fun clear() {
            active = false
            stored.clearSignIn()
        }
    }

    /**
     * The writes the sign-in screen makes to the stored [session] as a sign-in starts.
     */
    class SessionStore(private val session: Session) {
        /** Before a sign-in starts: the previous, unfinished sign-in is dropped; the user and quick sign-in stay. */
        fun reset() {
            session.clearSignIn()
        }

        /** Stores the user name typed for this sign-in; with [remember] false the stored name is dropped. */
        fun rememberUsername(username: String, remember: Boolean) {
            session.username = if (remember) username else null
        }
    }

    /**
     * Ends or resets the client's state on the host app's request.
     */
    object ViewModelFactory {
        private val tokenReset = MutableLiveData<SingleShotValue<TokenResetType>>()

        /**
         * Quick sign-in tokens the server refused; each value is handled once, by dropping the
         * tokens of its type (LoginViewModel.clearSession).
         */
        fun tokenResetEvent(): MutableLiveData<SingleShotValue<TokenResetType>> = tokenReset

        /** Drops what the client keeps for the running sign-in: the pending request and the sign-in itself. */
        fun clearCache() {
            clearState()
        }

        /** Clear-data logout: the user and everything set up on this device are forgotten. */
        fun logout() {
            clearState()
            CurrentSessionHolder.session.clearAll()
        }

        /** The user signs out; the saved user name and quick sign-in stay for the next sign-in. */
        fun signOut() {
            clearState()
        }

        /** Before a fresh sign-in: drops any unfinished request and the previous sign-in. */
        fun clearState() {
            PendingAuthHolder.clear()
            CurrentSessionHolder.clear()
        }

        /** Full reset, as after switching the server environment. */
        fun reset() {
            logout()
        }
    }
}
