/*
 * Step that posts true to the loading event on entry and the dashboard event on navigation.
 */
package app.onboarding

import app.common.util.ScreenAction

class DashboardStep(private val controller: NavigationState) : ScreenAction(controller) {

    override fun onEnter() {
        controller.getLoadingEvent.postValue(true)
    }

    override fun onNavigate() {
        controller.getDashboardEvent.postValue(Unit)
    }
}
