/*
 * Posts authRetryEvent when the shared session requires a user-name change and otherwise calls
 * proceed(); a null flag counts as not required.
 */
package app.flow

import app.res.ids.AuthScreenConfig

internal class UserNameChangeStep(context: AuthSessionState) : AuthHandler(context) {
    override fun handle() {
        checkSession()
        if (AuthScreenConfig.CurrentSessionHolder
                .session.isUserNameChangeRequired == true
        ) {
            context.authRetryEvent.postValue(Unit)
        } else {
            proceed()
        }
    }
}
