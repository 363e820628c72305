package ge.bog.shared.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.util.SingleLiveEvent

/**
 * Decides when a screen of the signed-in app must leave for sign in: a screen reports a missing
 * or expired session with [update], and [redirect] sends the user to sign in when the session is
 * expired, or always when the redirect is forced.
 */
class RedirectViewModel : ViewModel() {

    private var sessionExpired = false

    private val redirectToSignIn = SingleLiveEvent<Unit>()

    /** Emits once each time the screen must hand over to sign in. */
    val signInRedirect: LiveData<Unit>
        get() = redirectToSignIn

    fun update(isSessionExpired: Boolean) {
        sessionExpired = isSessionExpired
    }

    /**
     * A soft redirect ([hardForceRedirect] false) leaves only a screen whose session expired; a
     * hard one leaves in any case.
     */
    fun redirect(hardForceRedirect: Boolean) {
        if (hardForceRedirect || sessionExpired) {
            redirectToSignIn.setValue(Unit)
        }
    }
}
