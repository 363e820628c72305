/*
 * Checks the session first. A required password change stops the chain with passwordChangeEvent
 * and takes priority over expiry. An expired password posts passwordExpiredEvent and still
 * continues; otherwise the chain simply continues.
 */
package app.flow

import app.res.ids.AuthScreenConfig.CurrentSessionHolder

class PasswordChangeHandler(context: AuthSessionState) : AuthHandler(context) {

    override fun handle() {
        checkSession()

        if (CurrentSessionHolder.current().isPasswordChangeRequired == true) {
            context.passwordChangeEvent.postValue(Unit)
        } else if (CurrentSessionHolder.current().isPasswordExpired == true) {
            context.passwordExpiredEvent.postValue(Unit)
            proceed() // Allow continuing even if password is expired
        } else {
            proceed()
        }
    }
}
