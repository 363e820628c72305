/*
 * Sets up the application process. attachBaseContext wraps the base context using dependencies
 * from ComponentLocator and installs MultiDex. onCreate then uses the injected fields to apply
 * night mode, set a global RxJava error handler, start an FCM token save, configure the SSO SDK,
 * start the session manager, initialise zalbetiaHelper and begin clipboard listening.
 */
package ge.bog.businessbank

import app.analytics.EventTracker
import android.content.Context
import app.di.HiltApplication
import app.clipboard.ClipboardHelper
import app.common.LocaleManager
import app.common.ThemeController
import app.di4.ComponentLocator
import ge.bog.shared.TargetEnvironment
import javax.inject.Inject
import androidx.multidex.MultiDex
import io.reactivex.plugins.RxJavaPlugins
import chat.usecases.ContextWrapperHook
import logging.Logger
import app.zalbetia.ZalbetiaHelper
import sms.otp.OtpCodeSource
import app.preferences2.AppSettings
import rxutils.subscribeOnIoCompletable
import app.auth.session.SessionManager
import app.res.ids.AuthScreenConfig
import app.res.ids.initialize
import sso.ValueProvider
import usecases.SaveFcmTokenUseCase

/**
 * App class
 * Main [Application] class that initializes
 * all the necessary components
 * when the application is started.
 */

class App : HiltApplication(), ContextWrapperHook {

    /**
     * The lambda reads appPreferences only when the provider is invoked; reading it in the
     * initializer would touch the lateinit field during construction, before injection.
     */
    private val appPreferencesValueSupplier = ValueProvider { readAppPreference() }
    private fun readAppPreference(): String? = appPreferences.getFcmToken2()

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var environment: TargetEnvironment

    @Inject
    lateinit var appPreferences: AppSettings

    @Inject
    lateinit var syncFcmTokenUseCase: SaveFcmTokenUseCase

    @Inject
    lateinit var appThemeManager: ThemeController

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var analyticsComponent: EventTracker

    @Inject
    lateinit var latestClipTextManager: ClipboardHelper

    /**
     * A null baseContext falls back to the application itself.
     */
    override fun wrapContext(baseContext: Context?): Context = localeManager.wrapContext(baseContext ?: this)

    /**
     * Runs before onCreate, so no injected field is touched here. MultiDex.install follows
     * super.attachBaseContext because it needs the attached base context.
     */
    override fun attachBaseContext(base: Context) {
        val contextApplication: Context = ComponentLocator.resolve(base).dependencies.wrapContext(base)
        super.attachBaseContext(contextApplication)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        appThemeManager.applyNightMode()

        // Set before the subscriptions below, so RxJava errors with no subscriber to reach are
        // logged instead of going to the uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(::logRxError)
        // Fire-and-forget: onErrorComplete turns a failed save into completion, and the Disposable
        // is not kept.
        syncFcmTokenUseCase.saveToken().onErrorComplete().subscribeOnIoCompletable().subscribe()
        initSsoSdk()
        sessionManager.start()
        zalbetiaHelper.init(this, "release")
        latestClipTextManager.startListening()
    }

    private fun initSsoSdk() {
        // The key pair and server key are read from sessionManager before sessionManager.start()
        // runs in onCreate.
        val ssoConfiguration = AuthScreenConfig.AuthSettings.Builder()
            .serverUrl(environment.ssoServerUrl)
            .channel(
                channel = environment.ssoChannel,
                secret = environment.ssoChannelSecret
            )
            .localeManager(localeManager)
            .keys(sessionManager.getKeyPair(), sessionManager.getServerKey())
            .valueProvider(appPreferencesValueSupplier)
            .otpSource(OtpCodeSource())
            .analytics(analyticsComponent)
            .solneDor(
                environment.solneDorOrgId,
                environment.solneDorFPServer,
                enabled = true
            )
            .debugMode(false)
            .build()
        AuthScreenConfig.initialize(this, ssoConfiguration)
    }

    private fun logRxError(e: Throwable) {
        Logger.error(e)
    }
}
