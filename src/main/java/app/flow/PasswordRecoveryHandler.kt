/*
 * Starts password recovery on request instead of as a chain step: handle does nothing, and
 * startPasswordRecovery posts recoveryEvent for the "MOBILE" and "m4B" channels read from the
 * injected AuthSettings.
 */
package app.flow

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.res.ids.AuthScreenConfig.AuthSettings

class PasswordRecoveryHandler(context: AuthSessionState) : AuthHandler(context) {

    class ChannelConfigInjector: KoinComponent {
        val config: AuthSettings = get()
    }
    class MessageConfigInjector: KoinComponent {
        val config: AuthSettings = get()
    }

    override fun handle() {
        // Nothing to do here; recovery starts from startPasswordRecovery()
    }

    fun startPasswordRecovery() {
        when(ChannelConfigInjector().config.channel) {
            "MOBILE", "m4B" -> {
                context.recoveryEvent.postValue(Unit)
            }
            else -> {
                // Any other channel throws IllegalArgumentException naming the channel, which is
                // read again through the second injector.
                throw IllegalArgumentException("Password recovery is not implemented yet for channel: ${MessageConfigInjector().config.channel}")
            }
        }
    }
}
