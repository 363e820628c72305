package app.common.util

/**
 * Holds the step of a [ScreenAction] chain that is active now; null before any step has started.
 */
interface StepHost {
    fun setStep(step: ScreenAction?)

    fun getStep(): ScreenAction?
}
