/*
 * Step that posts false to the loading event on entry and the start event on navigation.
 */
package app.onboarding

import app.common.util.ScreenAction

class StartupStep(private val controller: NavigationState) : ScreenAction(controller) {
    override fun onEnter() {
        controller.getLoadingEvent.postValue(false)
    }

    override fun onNavigate() {
        controller.getStartEvent.postValue(Unit)
    }
}
