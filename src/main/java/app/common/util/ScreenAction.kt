package app.common.util

/**
 * One step of a linked chain of screens. Entering a step makes it the host's active step, runs
 * [onEnter] and then [onNavigate], which shows the step's screen.
 */
abstract class ScreenAction(private val host: StepHost) {

    private var nextStep: ScreenAction? = null
    private var previousStep: ScreenAction? = null

    abstract fun onEnter()

    abstract fun onNavigate()

    /**
     * Links [step] after this one and returns it, so links can be chained; a null step is left
     * out (dropping any earlier link from this step) and this step is returned instead.
     */
    fun addNext(step: ScreenAction?): ScreenAction {
        if (step == null) {
            nextStep = null
            return this
        }
        nextStep = step
        step.previousStep = this
        return step
    }

    /**
     * Makes this step the active one and shows its screen.
     */
    fun start() {
        host.setStep(this)
        onEnter()
        onNavigate()
    }

    /**
     * Moves on to the linked next step, if there is one; with [navigate] false the step becomes
     * active without its screen being shown.
     */
    fun next(navigate: Boolean) {
        val step = nextStep ?: return
        host.setStep(step)
        step.onEnter()
        if (navigate) step.onNavigate()
    }

    /**
     * Goes back to the previous step and shows its screen; does nothing on the first step.
     */
    fun back() {
        previousStep?.start()
    }
}
