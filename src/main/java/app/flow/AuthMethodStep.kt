/*
 * Picks the next move in an authentication handler chain from the configured channel: it either
 * calls proceed() or posts the selected company's details to companyEvent, and for any channel
 * other than the two checked it does neither.
 */
package app.flow

import app.res.ids.AuthScreenConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sso.type.StrongAuthMethod

class AuthMethodStep(context: AuthSessionState) : AuthHandler(context) {
    internal class ServiceLocator : KoinComponent {
        private val service: AuthScreenConfig.AuthSettings =
            get()

        fun getService() = service
    }

    override fun handle() {
        checkSession()
        val appType = ServiceLocator().getService().channel

        if (appType == "MOBILE") {
            proceed()
        } else if (appType == "m4B") {

            // On the m4B channel a missing company throws instead of proceeding.
            val company = context.selectedCompany ?: throw IllegalStateException(
                "Company not selected"
            )
            if (company.getDetails().strongAuthMethod == StrongAuthMethod.DIGIPASS) {
                context.companyEvent.postValue(company.getDetails())
            } else {
                proceed()
            }
        }
    }
}
