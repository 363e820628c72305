/*
 * Step that posts true to the loading event on entry and the error event on navigation.
 */
package app.onboarding

import app.common.util.ScreenAction

class ErrorStep(private val controller: NavigationState) : ScreenAction(controller) {

    override fun onEnter() {
        controller.getLoadingEvent.postValue(true)
    }

    override fun onNavigate() {
        controller.getErrorEvent.postValue(Unit)
    }
}
