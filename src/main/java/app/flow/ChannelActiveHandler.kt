/*
 * Checks that the session is valid, then continues the chain only when the channel is active; a
 * false or null flag posts channelInactiveEvent.
 */
package app.flow

import app.res.ids.AuthScreenConfig.CurrentSessionHolder

class ChannelActiveHandler(context: AuthSessionState) : AuthHandler(context) {

    override fun handle() {
        checkSession()

        if (CurrentSessionHolder.current().isChannelActive == true) {
            proceed()
        } else {
            context.channelInactiveEvent.postValue(Unit)
        }
    }
}
