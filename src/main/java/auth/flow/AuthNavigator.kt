package auth.flow

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.cleanup.CleanupRunner
import app.res.ids.AuthScreenConfig
import app.ui.ext.createRestartIntent
import app.auth.session.SessionManager

class AuthNavigator(
    private val signInActivityComponent: ComponentName,
    private val homeActivityComponent: ComponentName,
    private val openBankingOfferedBankWebAuthComponent: ComponentName,
    private val sessionManager: SessionManager,
    private val openBankingAuthUrl: String,
    private val dataCleaner: CleanupRunner,
    private val authUserChangedEventPoster: AuthUserChangedEventPoster
) {

    /**
     * Clear session and start Sign In in logout mode. [caller] finish.
     */
    fun logout(caller: Activity) {
        // Session is marked unauthenticated and data cleared before Sign In starts, so the new
        // screen never sees the old user's state.
        sessionManager.setEnabled(false)
        AuthScreenConfig.ViewModelFactory.logout()
        dataCleaner.clearAll()
        val intent = Intent().apply {
            component = signInActivityComponent
            setAuthMode(AuthMode.AUTH_AFTER_LOGOUT)
        }
        caller.startActivity(intent.createRestartIntent())
        caller.finish()
        // Posted after the caller finishes; logout always counts as a user change.
        authUserChangedEventPoster.postUserChanged()
    }

    /**
     * Launch Re-Auth flow (Callback result).
     */
    fun launchReAuth(
        reAuthLauncher: ActivityResultLauncher<ComponentName>
    ) {
        reAuthLauncher.launch(signInActivityComponent)
    }

    /**
     * Handle re-auth result codes: 2 success, 3 success with another user, 5 cancelled.
     */
    fun onAuthResult(
        caller: Activity,
        resultCode: Int,
    ) = when (resultCode) {
        // Codes 2, 3 and 5 must match the values finishWithResult sets for RE_AUTH; any other
        // code, including a plain cancel, is ignored.
        2 -> sessionManager.setEnabled(true)
        3 -> startHome(caller, userChanged = true)
        5 -> navigateToSignIn(
            caller = caller,
            fromUser = true
        )
        else -> {}
    }

    /**
     * Handle sign in result depending on auth mode.
     * Re-auth result codes: 2 success, 3 success with another user, 5 cancelled.
     * QR auth result codes: 6 success, 7 success with another user, 8 cancelled.
     */
    fun finishWithResult(
        caller: Activity,
        authMode: AuthMode,
        result: AuthScreenConfig.AuthRequest.Result
    ) {
        when (result) {
            is AuthScreenConfig.AuthRequest.Result.Success -> when (authMode) {
                AuthMode.RE_AUTH -> {
                    // RE_AUTH and QR_AUTH use separate code ranges (2/3 vs 6/7) so each contract
                    // can tell its own result apart.
                    caller.setResult(if (result.isUserChanged()) 3 else 2)
                    caller.finish()
                }
                AuthMode.QR_AUTH -> {
                    caller.setResult(if (result.isUserChanged()) 7 else 6)
                    caller.finish()
                }
                // Open banking hands off to the web auth screen with the token instead of
                // returning a result.
                AuthMode.OPEN_BANKING_AUTH -> openBankingAuth(caller, result.accessToken())
                else -> startHome(caller, result.isUserChanged())
            }
            is AuthScreenConfig.AuthRequest.Result.Cancelled ->
                when (authMode) {
                    // Cancel codes 5 and 8 match onAuthResult and the QR contract; other modes
                    // finish with no result set.
                    AuthMode.RE_AUTH -> caller.setResult(5)
                    AuthMode.QR_AUTH -> caller.setResult(8)
                    else -> {}
                }.also { caller.finish() }
        }
    }

    /**
     * Set the cancel result for re-auth and QR auth modes, without finishing the caller.
     */
    fun finishWithCancel(caller: Activity, authMode: AuthMode) {
        // Unlike finishWithResult, the caller is left running; it must finish itself for the
        // result to be delivered.
        when (authMode) {
            AuthMode.RE_AUTH -> caller.setResult(5)
            AuthMode.QR_AUTH -> caller.setResult(8)
            else -> {}
        }
    }

    /**
     * fromUser true signs the user out and opens Sign In in logout mode; false keeps plain AUTH
     * mode without signing out.
     */
    fun navigateToSignIn(
        caller: Activity,
        fromUser : Boolean
    ) {
        sessionManager.setEnabled(false)
        if (fromUser) {
            AuthScreenConfig.ViewModelFactory.signOut()
            dataCleaner.clearAll()
        }
        val intent = Intent().apply {
            component = signInActivityComponent
            setAuthMode(if (fromUser) AuthMode.AUTH_AFTER_LOGOUT else AuthMode.AUTH)
        }
        caller.startActivity(intent.createRestartIntent())
        caller.finish()
        authUserChangedEventPoster.postUserChanged()
    }

    /**
     * Start home activity and finish caller activity.
     * @param userChanged - notifying interested listeners about user has been changed.
     * @param extras - extras for launching home screen initial flow.
     */
    fun startHome(
        caller: Activity,
        userChanged: Boolean = false,
        extras: Bundle = Bundle.EMPTY
    ) {
        sessionManager.setEnabled(true)
        val intent = Intent().apply {
            component = homeActivityComponent
        }.putExtras(extras)
        caller.startActivity(intent.createRestartIntent())
        caller.finish()
        // Only a changed user triggers the event, unlike logout and navigateToSignIn, which always
        // post it.
        if (userChanged)
            authUserChangedEventPoster.postUserChanged()
    }

    /**
     * Switch to open banking auth with the access token and the authorization uri of the caller's intent.
     */
    fun openBankingAuth(caller: Activity, accessToken: String?) {
        val intent = Intent().apply {
            component = openBankingOfferedBankWebAuthComponent
            putExtra(
                "open_banking_auth_mode",
                AuthorizationMode.InApp(
                    authorizationUri = parseAuthorizationUri(caller.intent),
                    accessToken = accessToken
                )
            )
        }
        // Started without the restart wrapper, so the existing task stack is kept.
        caller.startActivity(intent)
        caller.finish()
    }

    /**
     * Returns the intent data only if it starts with the open banking auth url.
     */
    fun parseAuthorizationUri(intent: Intent?): Uri? {
        // Returns null for a missing intent, missing data, or data that does not start with
        // openBankingAuthUrl.
        return intent?.data
            ?.takeIf { it.toString().startsWith(openBankingAuthUrl) }
    }

    /**
     * Launch QR auth flow.
     */
    fun launchEvleRix(evleRixLauncher: ActivityResultLauncher<ComponentName>) {
        evleRixLauncher.launch(signInActivityComponent)
    }

    companion object {
        fun isLoggedIn() =
            AuthScreenConfig.CurrentSessionHolder.isLoggedIn()

        fun clearAuthState() =
            AuthScreenConfig.ViewModelFactory.clearState()

        /**
         * Should authenticate user if session is missing and an access token is available.
         */
        fun shouldAuthenticate() = isSessionMissing() && hasAccessToken()

        fun getAccessToken() : String? {
            with(AuthScreenConfig.CurrentSessionHolder.currentSession()) {
                return token
            }
        }

        fun isSessionMissing(): Boolean = !AuthScreenConfig.CurrentSessionHolder.hasSession()

        fun hasAccessToken(): Boolean =
            !getAccessToken().isNullOrBlank()

        /**
         * A user counts as unauthorized when a stored token outlived its session (the process was
         * restarted) and the user must sign in again.
         */
        fun isUserAuthorized(): Boolean = !shouldAuthenticate()
    }

}
