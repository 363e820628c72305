/*
 * Runs the sign-in screen: it derives an auth mode once from the launching intent, lets the
 * external-event router consume the intent and end the screen early, then optionally shows an
 * intro before placing the auth fragment in its container and finishing through the auth helper
 * with the result. The lazily cached mode decides whether stored auth state is cleared, whether
 * the scanner button is shown and which auth screen mode is requested. It also checks app info for
 * a required update, watches maintenance messages and QR-auth pushes, and posts scanned QR
 * contents as deep-link events. A new intent carrying an authorization URI restarts the task,
 * because the cached mode cannot change in place.
 */
package ge.bog.businessbank.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsHelper
import appinfo.AppInfo
import auth.flow.AuthMode
import auth.flow.AuthNavigator
import auth.flow.getAuthMode
import auth.flow.setAuthMode
import app.res.ids.AuthScreenConfig
import app.res.ids.start
import app.di.EnvironmentUrls
import app.di.FeatureGate
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.deeplink.PushCategory
import app.di4.ComponentLocator
import ge.bog.businessbank.R
import ge.bog.maintenance.presentation.AppUpdateActivity
import ge.bog.qrauthorization.presentation.scanner.ScanResultContract
import ge.bog.shared.data.model.UnderConstructionMessage
import ge.bog.shared.debug.TapPatternListener
import ge.bog.shared.ui.underconstruction.UnderConstructionActivity
import app.resources2.IntroLauncher
import app.resources2.IntroType
import app.auth.login.AppResources
import app.zalbetia.ZalbetiaHelper
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import app.preferences2.AppSettings
import com.journeyapps.barcodescanner.ScanIntentResult as QrScanResult
import com.journeyapps.barcodescanner.ScanOptions as QrScannerRequest
import jy.bindToLifecycleOwner
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeOnIoCompletable
import toast.showToast
import app.remote.MaintenanceChecker
import app.info.AppInfoSource

class SignInActivity : SignInActivityBase() {
    companion object {
        /**
         * Ordered map handed unchanged to TapPatternListener on every matching fragment view.
         */
        private val priorities =
            linkedMapOf(
                AppResources.thirdId to 5,
                AppResources.fourthId to 3,
            )
    }

    override val routesExternalEvents = false

    lateinit var appPreferences: AppSettings

    lateinit var appVersionInfoUseCase: AppInfoSource

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var authHelper: AuthNavigator

    /**
     * Computed on first access and then fixed for this instance. An explicit mode in the intent
     * wins. Without one, an authorization URI gives OPEN_BANKING_AUTH, and anything else gives
     * AUTH.
     */
    private val authMode by lazy {
        requireNotNull(
            if (intent.getAuthMode() != null) {
                intent.getAuthMode()
            } else if (authHelper.parseAuthorizationUri(intent) != null) {
                AuthMode.OPEN_BANKING_AUTH
            } else {
                AuthMode.AUTH
            },
        ) { "authMode == null" }
    }

    lateinit var zalbetiaHelper: ZalbetiaHelper

    lateinit var notificationDispatcher: ExternalEventRouter

    lateinit var underConstructionUseCase: MaintenanceChecker

    /**
     * Wraps each maintenance message in a Completable that hops to the UI thread. This is needed
     * because showAuthScreen subscribes this chain on the IO scheduler.
     */
    private val notificationMapper: Function<UnderConstructionMessage, Completable> =
        Function { message ->
            Completable.fromAction { runOnUiThread { showUnderConstructionIfAlive(message) } }
        }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. A null result, such as a cancelled scan, is ignored.
     */
    private val scannerLauncher =
        registerForActivityResult(ScanResultContract()) { result ->
            if (result != null) {
                handleQrResult(result)
            }
        }

    override fun onBackPressed() {
        // Reports cancellation for the current mode before closing, so callers waiting on this
        // screen get a result.
        authHelper.finishWithCancel(this, authMode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any layout is inflated, so a routed intent closes the screen without showing
        // anything. Open-banking intents are kept here, because their authorization URI must reach
        // the auth flow.
        if (authMode != AuthMode.OPEN_BANKING_AUTH && notificationDispatcher.handleIntent(this, intent)) {
            finish()
            return
        }

        // Only a fresh sign-in drops stored auth state and analytics client keys. The re-auth, QR
        // and open-banking modes keep the existing session.
        if (authMode !in
            listOf(
                AuthMode.RE_AUTH,
                AuthMode.QR_AUTH,
                AuthMode.OPEN_BANKING_AUTH,
            )
        ) {
            AuthNavigator.clearAuthState()
            analyticsHelper.setClientKey(null)
            analyticsHelper.setOrgClientKey(null)
        }

        // Re-auth is this screen's answer to the expired session, so the base screen's "session
        // expired" dialog is not shown over it; the result codes settle the session.
        if (authMode == AuthMode.RE_AUTH) {
            sessionManager.setSessionExpired(false)
        }

        setContentView(R.layout.activity_signin)

        val introType = resolveFeatureAction()
        // When an intro is shown, the auth screen and maintenance watching start only after it
        // exits.
        if (introType != null) {
            IntroLauncher
                .Builder(this)
                .setIntroType(introType)
                .setResultListener(
                    object : IntroLauncher.IntroListener {
                        override fun onDisplayed() {
                            window.setBackgroundDrawableResource(AppResources.sixthId)
                        }

                        override fun onExit() {
                            showAuthScreen()
                        }
                    },
                ).build()
                .show()
        } else {
            showAuthScreen()
        }

        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    fragment: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    // Registered with recursive set to false, so only fragments added directly to
                    // supportFragmentManager are checked. The views are looked up nullably because
                    // a layout may lack them.
                    if (fragment is AppResources) {
                        val guestBtn = v.findViewById<View>(AppResources.firstId)
                        val continueAsGuestTextView =
                            v.findViewById<View>(
                                AppResources.secondId,
                            )
                        // In the modes that keep the session, the scanner entry is hidden.
                        // Otherwise a tap opens the QR scanner and logs the click.
                        if (authMode == AuthMode.RE_AUTH ||
                            authMode == AuthMode.QR_AUTH ||
                            authMode == AuthMode.OPEN_BANKING_AUTH
                        ) {
                            guestBtn?.visibility = View.GONE
                            continueAsGuestTextView?.visibility = View.GONE
                        } else {
                            guestBtn?.setOnClickListener {
                                scannerLauncher.launch(
                                    QrScannerRequest(),
                                )
                                analyticsHelper.logUiEvent(event = "qr_auth", action = "click_open_scanner")
                            }
                        }

                        TapPatternListener.attachListener(
                            v,
                            priorities,
                        )
                    }
                }
            },
            false,
        )

        // The result is delivered on the main thread because starting an activity needs it. Errors
        // are dropped, and the subscription ends with the lifecycle.
        appVersionInfoUseCase.getAppInfo()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .subscribeBy(
                onError = {},
                onNext = { appVersionInfo ->
                    if (appVersionInfo.isUpdateRequired(76) &&
                        !FeatureGate
                            .isEnabled()
                    ) {
                        AppUpdateActivity.start(
                            this,
                            AppInfo(
                                appVersionInfo.message,
                                appVersionInfo.minVersionAskUpdate,
                                appVersionInfo.isForceUpdate(76),
                            ),
                        )
                    }
                },
            ).bindToLifecycleOwner(this)

        // Only QR-auth pushes are observed while this screen is shown; the others wait for Home.
        notificationDispatcher.observeEvents(
            this,
            setOf(PushCategory.QR_AUTH),
            null,
        )

        zalbetiaHelper.disableIntercept()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Because authMode is already cached, a new open-banking request cannot be served by this
        // instance, so the task is restarted with the mode written into the intent. Other intents
        // go to the router.
        intent?.let {
            val authUri = authHelper.parseAuthorizationUri(it)
            if (authUri != null) {
                it.setAuthMode(AuthMode.OPEN_BANKING_AUTH)
                restartWithIntent(it)
            } else {
                notificationDispatcher.handleIntent(this, it)
            }
        }
    }

    // App features on first launch, otherwise release notes once per version when the flag is on
    private fun resolveFeatureAction(): IntroType? =
        if (appPreferences.isFirstOpen2()) {
            appPreferences.setFirstOpen(false)
            appPreferences.setReleaseNotesVersion("1.14.8")
            IntroType.APP_FEATURES
        } else if (EnvironmentUrls.isDebug && appPreferences.getReleaseNotesVersion2() != "1.14.8") {
            appPreferences.setReleaseNotesVersion("1.14.8")
            IntroType.RELEASE_NOTES
        } else {
            null
        }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped through the component's dependencies before the activity
        // uses it.
        super.attachBaseContext(
            ComponentLocator
                .resolve(newBase)
                .dependencies
                .wrapContext(newBase),
        )
    }

    private fun restartWithIntent(intent: Intent) {
        // Clears the task and starts this activity's component as its new root. The data and
        // extras of the given intent are copied, so the new instance reads them in its own
        // authMode.
        startActivity(
            Intent
                .makeRestartActivityTask(this.intent.component)
                .setData(intent.data)
                .putExtras(intent),
        )
        finish()
    }

    private fun showAuthScreen() {
        window.setBackgroundDrawableResource(AppResources.sixthId)

        // Repeated auth is set for every mode except plain AUTH and unlisted modes. RE_AUTH and
        // QR_AUTH share the re-auth screen mode, and OPEN_BANKING_AUTH uses AUTH_ONLY.
        AuthScreenConfig.AuthRequest
            .newAuth()
            .setRepeatedAuth(
                authMode == AuthMode.RE_AUTH || authMode == AuthMode.AUTH_AFTER_LOGOUT || authMode == AuthMode.QR_AUTH || authMode == AuthMode.OPEN_BANKING_AUTH,
            ).setMode(
                when (authMode) {
                    AuthMode.RE_AUTH, AuthMode.QR_AUTH -> AuthScreenConfig.AuthMode.RE_AUTH
                    AuthMode.OPEN_BANKING_AUTH -> AuthScreenConfig.AuthMode.AUTH_ONLY
                    else -> AuthScreenConfig.AuthMode.AUTH
                },
            ).start(this@SignInActivity, findViewById<ViewGroup>(R.id.fragment_container_view))
            .subscribe(::handleAuthResult)
            .bindToLifecycleOwner(this)

        // Errors end the stream quietly, so one failed maintenance check stops further messages
        // for this screen without crashing it.
        underConstructionUseCase
            .observeMaintenance()
            .flatMapCompletable(notificationMapper)
            .onErrorComplete()
            .subscribeOnIoCompletable()
            .subscribe()
            .bindToLifecycleOwner(this)
    }

    private fun handleAuthResult(result: AuthScreenConfig.AuthRequest.Result) {
        authHelper.finishWithResult(this, authMode, result)
    }

    private fun handleQrResult(result: QrScanResult) {
        // If parsing throws, a toast is shown and nothing is posted. Otherwise the router receives
        // the URI as a deep-link event.
        val uri =
            try {
                Uri.parse(result.contents)
            } catch (e: Exception) {
                showToast(this, getString(R.string.qr_auth_invalid_qr))
                return
            }
        notificationDispatcher.postEvent(NotificationEvent.DeepLink(uri))
    }

    private fun showUnderConstructionIfAlive(message: UnderConstructionMessage) {
        // A message can arrive after finish() was called, for example after an auth result, so no
        // screen is started over a closing activity.
        if (!isFinishing) {
            UnderConstructionActivity.start(this, message)
        }
    }
}
