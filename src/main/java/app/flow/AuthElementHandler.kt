/*
 * Walks the user through the sign-in elements of a scheme kept by SchemeNavigator, turning each
 * step into an event on the shared AuthSessionState that a screen observes. Screens call complete,
 * next, cancel or proceedToNext, and each call leads into routeToNextStep. That method first tries
 * to settle a pending company choice, then advances the scheme and posts the event for the next
 * element. When the step has no element with its own screen, the login types are saved and the
 * chain moves to its next handler. With a null navigator every call on it is skipped.
 */
package app.flow

import app.res.ids.AuthScreenConfig.AuthMode
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import auth.flow2.AuthAction
import auth.flow2.ScaVerificationType as AuthStep
import auth.flow2.SchemeNavigator
import app.company.CompanyProfile
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.signin.CompanyNotFoundException
import sso.type.AuthElementType
import sso.type.StrongAuthMethod

class AuthElementHandler(
    context: AuthSessionState,
    private var scaAuthManager: SchemeNavigator?
) : AuthHandler(context) {

    override fun handle() {
        scaAuthManager?.initScheme()

        // Routing starts only when the navigator reports a stored value; a null navigator or a
        // false result shows the default screen instead.
        if (scaAuthManager?.hasStoredValue() == true) {
            routeToNextStep()
        } else {
            context.defaultStepEvent.postValue(Unit)
        }
    }

    fun navigateToDefault() {
        context.defaultStepEvent.postValue(Unit)
    }

    /**
     * Returns true when it has dealt with the step itself (a company was chosen, a list or an
     * error was posted, or the OTP scheme was added and routing resumed), so routeToNextStep must
     * not advance; false lets the scheme advance normally. AUTH_ONLY mode never auto-selects.
     */
    fun tryAutoSelectCompany(chosenType: AuthElementType?): Boolean {
        if (context.authExtras.mode == AuthMode.AUTH_ONLY) {
            return false
        }

        val currentStep = scaAuthManager?.getCurrentStep()
        val actions = currentStep?.forwardActions
        val action = actions?.nextAction()

        return when (action) {
            AuthAction.SELECT_COMPANY -> {
                // Try to auto-select company
                when {
                    // With exactly one company there is nothing to ask; selectCompany stores it
                    // and re-enters routeToNextStep.
                    context.companies.size == 1 -> {
                        selectCompany(
                            CompanyProfile(
                                context.companies.first(),
                                false
                            ), chosenType
                        )
                        true
                    }
                    context.companies.size > 1 -> {
                        val selectedCompanyKey = CurrentSessionHolder.current().getSelectedCompanyClientKey()
                        val savedCompanyKey = CurrentSessionHolder.current().getSavedCompanyClientKey()
                        // In RE_AUTH mode the key selected in the current session wins and the
                        // saved key is the fallback; other modes use only the saved key. For
                        // example, with selected A and saved B, RE_AUTH picks A and any other mode
                        // picks B.
                        val key = if (context.authExtras.mode == AuthMode.RE_AUTH) {
                            selectedCompanyKey ?: savedCompanyKey
                        } else {
                            savedCompanyKey
                        }

                        val selectedCompany = key?.let { k ->
                            context.companies.find { it.clientKey == k }
                        }

                        if (selectedCompany != null) {
                            selectCompany(CompanyProfile(selectedCompany, false), chosenType)
                            true
                        } else {
                            // No company matches the key, so the list and the chosen element go to
                            // a screen for the user to pick from; true still stops routing until a
                            // company is selected.
                            context.companiesAndTypeEvent.postValue(context.companies to chosenType)
                            true
                        }
                    }
                    else -> {
                        // An empty company list posts an error instead of a choice.
                        context.errorEvent.postValue(CompanyNotFoundException())
                        true
                    }
                }
            }
            // Only a DIGIPASS company gets the OTP scheme added before routing resumes; any other
            // method, or no selected company, returns false so the scheme just advances.
            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD -> {
                val strongAuthMethod = context.selectedCompany?.relatedCompany?.strongAuthMethod
                if (strongAuthMethod == StrongAuthMethod.DIGIPASS) {
                    scaAuthManager?.addOtpScheme()
                    routeToNextStep(chosenType = chosenType)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * An explicit nextType (from proceedToNext) skips auto-selection and is routed as given;
     * otherwise auto-selection gets the first try, and if it declines, the navigator advances with
     * chosenType.
     */
    fun routeToNextStep(nextType: AuthStep? = null, chosenType: AuthElementType? = null) {
        // Try auto-select first
        if (nextType == null && tryAutoSelectCompany(chosenType)) {
            return
        }

        // Get next step
        val stepToRoute = nextType ?: scaAuthManager?.advance(chosenType)

        // A null step (null navigator or no step returned) falls to the else branch, the same as
        // an element without a screen.
        when (stepToRoute?.element) {
            AuthElementType.BIOMETRY -> context.biometryEvent.postValue(Unit)

            AuthElementType.OTP -> {
                val strongAuthMethod = context.selectedCompany?.relatedCompany?.strongAuthMethod

                // With no selected company the client key is null and digipassOnly is false.
                val params = OtpParams(
                    clientKey = context.selectedCompany?.relatedCompany?.clientKey,
                    digipassOnly = strongAuthMethod == StrongAuthMethod.DIGIPASS
                )

                context.otpParamsEvent.postValue(params)
            }

            AuthElementType.PASSCODE -> {
                // The passcode screen offers biometry only when the step lists biometry as its
                // alternate element.
                val isBiometryEnabled = stepToRoute.alternateElement == AuthElementType.BIOMETRY
                context.biometricEnabledEvent.postValue(isBiometryEnabled)
            }

            AuthElementType.PASSWORD -> context.passwordEvent.postValue(Unit)

            else -> {
                // Login types are saved before this handler is left; the chain then continues with
                // the handler set by setNext, if there is one.
                scaAuthManager?.saveLoginAuthTypes()
                proceed() // Continue to next handler
            }
        }
    }

    /**
     * The user passed the current sign-in element ([authElementType], when the screen knows which
     * one); the flow moves on to the next step of the scheme.
     */
    fun complete(authElementType: AuthElementType? = null) {
        routeToNextStep(chosenType = authElementType)
    }

    /** Moves on to the next step of the scheme without a finished element. */
    fun next() {
        routeToNextStep()
    }

    /** The current element could not be finished; the flow goes back to its first screen. */
    fun cancel() {
        navigateToDefault()
    }

    /** After a local logout the whole chain runs again from its first handler. */
    fun startOver() {
        handle()
    }

    fun proceedToNext() {
        // When skipScheme gives no step, nothing is routed or posted.
        scaAuthManager?.skipScheme()?.let { nextStep ->
            routeToNextStep(nextType = nextStep)
        }
    }

    fun resetScaAuth() {
        scaAuthManager?.initScheme()
    }

    /**
     * Returns the step that goBack on the navigator yields, or null when there is no navigator.
     */
    fun getNextStep(): AuthStep? = scaAuthManager?.goBack()

    fun setCompanies(companies: List<RelatedCompany>) {
        context.companies = companies
    }

    /**
     * The choice is stored on the shared state before routing, so the OTP branch and
     * CompanyChannelHandler read this company.
     */
    fun selectCompany(company: CompanyProfile, chosenType: AuthElementType?) {
        context.selectedCompany = company
        routeToNextStep(chosenType = chosenType)
    }
}
