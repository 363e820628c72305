/*
 * Holds the current navigation step and the event objects that steps post to and screens observe.
 * ScreenRouter reads the current step through getStep, while each step class posts to its own
 * event. Every public get… property returns the same object as its private field, so posting
 * through either reaches the same observers.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import app.common.util.ScreenAction
import app.common.util.SingleLiveEvent
import app.common.util.StepHost

class NavigationState : StepHost {
    /**
     * Starts as null, so every caller of getStep must handle the case where no step is set.
     */
    private var step: ScreenAction? = null
    override fun setStep(step: ScreenAction?) {
        this.step = step
    }

    override fun getStep(): ScreenAction? = step

    private val startEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val loginEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val otpEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val passwordEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val resultEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val registerEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val dashboardEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val errorEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    private val loadingEvent: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    val getStartEvent = startEvent
    val getLoginEvent = loginEvent
    val getOtpEvent = otpEvent
    val getResultEvent = resultEvent
    val getPasswordEvent = passwordEvent
    val getRegisterEvent = registerEvent
    val getDashboardEvent = dashboardEvent
    val getErrorEvent = errorEvent
    val getLoadingEvent = loadingEvent
}
