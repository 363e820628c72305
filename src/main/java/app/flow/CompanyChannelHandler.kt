/*
 * Ends the chain without calling proceed: it checks the session, reads the channel from the
 * injected AuthSettings, and reports an outcome only for "m4B".
 */
package app.flow

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.res.ids.AuthScreenConfig.AuthMode
import app.res.ids.AuthScreenConfig.AuthSettings

class CompanyChannelHandler(context: AuthSessionState) : AuthHandler(context) {

    class ConfigInjector: KoinComponent {
        val config: AuthSettings = get()
    }

    override fun handle() {
        checkSession()
        // "MOBILE" and any other channel post nothing. For "m4B", AUTH_ONLY mode posts
        // continueEvent; other modes need a selected company and throw IllegalStateException when
        // there is none.
        when(ConfigInjector().config.channel) {
            "MOBILE" -> {}
            "m4B" -> {
                if (context.authExtras.mode == AuthMode.AUTH_ONLY) {
                    context.continueEvent.postValue(Unit)
                } else {
                    val selectedCompany = context.selectedCompany ?: throw IllegalStateException("Company not selected")
                    context.companySelectedEvent.postValue(selectedCompany)
                }
            }
        }
    }
}
