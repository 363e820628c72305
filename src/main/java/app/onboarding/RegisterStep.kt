/*
 * Step that posts true to the loading event on entry and the register event on navigation.
 */
package app.onboarding

import app.common.util.ScreenAction

class RegisterStep(private val controller: NavigationState) : ScreenAction(controller) {
    override fun onEnter() {
        controller.getLoadingEvent.postValue(true)
    }

    override fun onNavigate() {
        controller.getRegisterEvent.postValue(Unit)
    }
}
