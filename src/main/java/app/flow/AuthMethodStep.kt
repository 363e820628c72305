package app.flow

import app.res.ids.AuthScreenConfig
import app.provider.a_2
import sso.type.StrongAuthMethod

/**
 * Picks the next action from the app type; types other than "MOBILE" and "m4B" do nothing, so the
 * flow neither proceeds nor emits an event.
 */
class AuthMethodStep(context: AuthSessionState) : AuthHandler(context) {
    internal class ServiceLocator : a_2 {
        private val service: AuthScreenConfig.AuthSettings =
            a().c().i().g(AuthScreenConfig.AuthSettings::class, null, null)

        fun getService() = service
    }

    override fun handle() {
        checkSession()
        val appType = ServiceLocator().getService().getConfig().getAppType()

        if (appType == "MOBILE") {
            proceed()
        } else if (appType == "m4B") {

            // A missing company here is a broken precondition, not a user error, so it throws
            // instead of skipping the step.
            val company = context.selectedCompany ?: throw IllegalStateException(
                "Company not selected"
            )
            // DIGIPASS companies leave the chain through companyEvent instead of moving on.
            if (company.getDetails().getStrongAuthMethod() == StrongAuthMethod.DIGIPASS) {
                context.companyEvent.postValue(company.getDetails())
            } else {
                proceed()
            }
        }
    }
}
