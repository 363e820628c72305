/*
 * Gates every screen built on it behind authorization, and wires the screen into session and
 * status handling once onCreate finds the user authorized. A session timeout handler is registered
 * in onCreate and unregistered in onDestroy. The observed session state drives a non-cancelable
 * expiry dialog, whose re-login button goes through a launcher whose result closes the dialog. A
 * message status from the status hub triggers a redirect and opens the under construction screen
 * with the parsed message.
 */
package ge.bog.shared.base

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import auth.flow.AuthNavigator
import auth.flow.ReAuthContract
import app.common.ViewProperty
import app.di4.ComponentLocator
import communication.CommunicationStatus
import communication.StatusHubProvider
import dialogs.ConfirmationDialog
import ge.bog.shared.R
import ge.bog.shared.data.model.UnderConstructionMessage
import ge.bog.shared.ui.underconstruction.UnderConstructionActivity
import javax.inject.Inject
import jx.FragmentAttachListener
import ui.navigation.ActivityHost
import app.auth.session.SessionManager

/**
 * Base activity that sends unauthorized users to sign in, shows a dialog when the session expires
 * and opens the under construction screen for message statuses.
 */
abstract class BaseActivity : BaseComponentActivity(), StatusHubProvider {

    /**
     * Navigates to sign in and handles re-authentication.
     */
    @Inject
    lateinit var authNavigator: AuthNavigator

    /**
     * This is null when the session manager supplies no handler or when onCreate returned early,
     * which makes the unregister in onDestroy a no-op.
     */
    private var sessionReceiver: SessionManager.TimeoutHandler? = null

    private var sessionExpiredDialog: ConfirmationDialog? by ViewProperty<ConfirmationDialog>()

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var activityHost: ActivityHost

    @Inject
    lateinit var fragmentAttachListener: FragmentAttachListener

    /**
     * Whether this screen takes every link and push the router holds; the sign-in screen takes only
     * its own (QR approval), so the others wait until sign-in opens Home.
     */
    protected open val routesExternalEvents = true

    /** Sends this screen to sign in when its session is found expired. */
    protected val redirectViewModel: RedirectViewModel by viewModels()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started; the result goes to authNavigator, and then the expiry dialog
     * is closed.
     */
    private val authLauncher: ActivityResultLauncher<ComponentName> = registerForActivityResult(
        ReAuthContract(),
    ) { result ->
        authNavigator.onAuthResult(this, result)
        dismissSessionExpiredDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An unauthorized user goes to sign in, and none of the observers, the timeout handler or
        // the host bindings below are set up.
        if (!AuthNavigator.isUserAuthorized()) {
            authNavigator.navigateToSignIn(this, false)
            return
        }
        sessionReceiver = sessionManager.createTimeoutHandler()?.also {
            it.register()
        }
        sessionManager.observeState().observe(this) { expired ->
            if (expired) {
                showSessionExpiredDialog()
            } else {
                dismissSessionExpiredDialog()
            }
        }
        redirectViewModel.signInRedirect.observe(this) {
            authNavigator.navigateToSignIn(this, false)
        }
        statusHub.status.observe(this) { state ->
            if (state is CommunicationStatus.MessageStatus) {
                // A message status leads to a non-forced redirect and then to the under
                // construction screen, with the message body parsed from JSON.
                redirectViewModel.redirect(hardForceRedirect = false)
                UnderConstructionActivity.start(this, UnderConstructionMessage.fromJson(state.messageBody))
            }
        }
        if (routesExternalEvents) activityHost.bindActivity(this)
        fragmentAttachListener.onFragmentAttached(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        sessionReceiver?.unregister()
        sessionReceiver = null
    }

    private fun showSessionExpiredDialog() {
        ConfirmationDialog().apply {
            isCancelable = false
            setTitle(this@BaseActivity.getString(R.string.title_session_expired))
            setMessage(this@BaseActivity.getString(R.string.message_session_expired))
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setPositiveButtonText(this@BaseActivity.getString(R.string.action_re_login))
            setNegativeButtonText(this@BaseActivity.getString(R.string.action_log_out))

            setOnPositiveButtonClick {
                authNavigator.launchReAuth(authLauncher)
            }
            setOnNegativeButtonClick {
                authNavigator.navigateToSignIn(this@BaseActivity, true)
            }
            show(supportFragmentManager, null)
        }.also { sessionExpiredDialog = it }
    }

    private fun dismissSessionExpiredDialog() {
        // runCatching swallows any failure while dismissing, and dismissAllowingStateLoss lets the
        // dismissal run after state is saved; the reference is cleared either way, so the next
        // expiry builds a fresh dialog.
        runCatching { sessionExpiredDialog?.dismissAllowingStateLoss() }
        sessionExpiredDialog = null
    }

    override fun onUserInteraction() {
        // Every touch or key event on this screen restarts the session timeout, so activity here
        // postpones expiry.
        sessionManager.restartTimeout()
    }

    /**
     * The base context is wrapped with the located component's dependencies before the activity
     * stores it.
     */
    override fun attachBaseContext(newBase: Context) =
        super.attachBaseContext(
            ComponentLocator.resolve(newBase).dependencies.wrapContext(newBase),
        )

}
