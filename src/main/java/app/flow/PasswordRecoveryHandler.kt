package app.flow

import app.provider.ComponentProvider
import app.res.ids.AuthScreenConfig.AuthSettings

class PasswordRecoveryHandler(context: AuthSessionState) : AuthHandler(context) {

    class ChannelConfigInjector: ComponentProvider {
        val config: AuthSettings = provideComponent().get()
    }
    class MessageConfigInjector: ComponentProvider {
        val config: AuthSettings = provideComponent().get()
    }

    /**
     * Recovery is started only by an explicit call to startPasswordRecovery, never by the chain.
     */
    override fun handle() {
        // Nothing to do here; recovery starts from startPasswordRecovery()
    }

    fun startPasswordRecovery() {
        // Only "MOBILE" and "m4B" support recovery. Any other channel code throws
        // IllegalArgumentException.
        when(ChannelConfigInjector().config.channel.code) {
            "MOBILE", "m4B" -> {
                context.recoveryEvent.postValue(Unit)
            }
            else -> {
                throw IllegalArgumentException("Password recovery is not implemented yet for channel: ${MessageConfigInjector().config.channel.code}")
            }
        }
    }
}
