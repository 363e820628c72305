/*
 * Builds one instance of each onboarding step over a shared NavigationState and drives them by
 * recovery flow stage. setStage stores the stage, relinks the chain, then starts the step chosen
 * for that stage. dismiss and showLoading forward to the step the state currently holds and do
 * nothing when none is set.
 */
package app.onboarding

import ge.bog.sso_client.models.RecoveryFlowType

class ScreenRouter(private val state: NavigationState) {
    private val startupStep = StartupStep(state)
    private val errorStep = ErrorStep(state)
    private val loginStep = LoginStep(state)
    private val passwordStep = PasswordStep(state)
    private val resultStep = ResultStep(state)
    private val registerStep = RegisterStep(state)
    private val dashboardStep = DashboardStep(state)
    private val otpStep = OtpStep(state)

    fun getState() = state
    fun getStage() = stage

    private var stage: RecoveryFlowType = RecoveryFlowType.UNKNOWN

    // Links the steps that the current stage enables, starting from the startup step
    private fun updateSteps() {
        // The order of the addNext calls fixes the chain order, and each step whose stage flag is
        // false is passed as null in its slot.
        startupStep.addNext(if (stage.includesLogin()) loginStep else null)
            .addNext(if (stage.includesError()) errorStep else null)
            .addNext(if (stage.includesPassword()) resultStep else null)
            .addNext(if (stage.includesPassword()) passwordStep else null)
            .addNext(if (stage.includesRegistration()) dashboardStep else null)
            .addNext(if (stage.includesRegistration()) registerStep else null)
            .addNext(if (stage.includesOtp()) otpStep else null)
    }

    fun isOffLoginStep(): Boolean = state.getStep() != loginStep

    fun setStage(value: RecoveryFlowType) {
        stage = value
        updateSteps()
        // UNKNOWN starts at the startup step, ONBOARDING at the error step, and every other stage
        // at the login step.
        when (value) {
            RecoveryFlowType.UNKNOWN -> startupStep.start()
            RecoveryFlowType.ONBOARDING -> errorStep.start()
            else -> loginStep.start()
        }
    }

    fun dismiss() {
        state.getStep()?.back()
    }

    fun showLoading() {
        state.getStep()?.next(true)
    }

    fun resetToStartup() {
        updateSteps()
        startupStep.start()
    }
}
