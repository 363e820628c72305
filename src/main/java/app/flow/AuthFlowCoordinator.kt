package app.flow

import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import auth.flow2.SchemeNavigator

class AuthFlowCoordinator(
    val context: AuthSessionState,
    private var scaAuthManager: SchemeNavigator?
) {

    /**
     * Head of the chain; applyAuthExtras starts the flow from here.
     */
    val authElementHandler = AuthElementHandler(context, scaAuthManager)
    /**
     * These handlers are created but never linked into the chain below.
     */
    private val noOpHandler = NoOpHandler(context)
    val passwordRecoveryHandler = PasswordRecoveryHandler(context)
    private val channelActiveHandler = ChannelActiveHandler(context)
    private val passwordChangeHandler = PasswordChangeHandler(context)
    private val otpHandler = UserNameChangeStep(context)
    private val companyChoiceHandler = CompanyChoiceHandler(context)
    private val companyChannelHandler = CompanyChannelHandler(context)

    /**
     * Order: auth element, channel active, password change, otp, company channel. Each step passes
     * control on only through proceed().
     */
    init {
        authElementHandler.setNext(channelActiveHandler)
            .setNext(passwordChangeHandler)
            .setNext(otpHandler)
            .setNext(companyChannelHandler)
    }

    /** The company chosen in this flow, as the shared state holds it. */
    fun getSelectedCompany(): SelectedCompany = SelectedCompany(context)

    fun applyAuthExtras(authExtras: AuthExtras) {
        // The extras must be set before handle(), because the handlers read the mode from the
        // shared context.
        this.context.authExtras = authExtras
        this.authElementHandler.handle()
    }
}

/**
 * The company chosen in a flow; [clear] drops the choice and the company list it was made from,
 * so the next pass of the chain asks again.
 */
class SelectedCompany(private val state: AuthSessionState) {
    fun clear() {
        state.selectedCompany = null
        state.companies = emptyList()
    }
}
