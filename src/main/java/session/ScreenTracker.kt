package session

import interaction.UserInteractionListener
import app.auth.session.SessionManager

class ScreenTracker(
    private val sessionManager: SessionManager
) : UserInteractionListener {

    /**
     * Every screen view counts as user interaction for the session, whatever the source.
     */
    override fun onScreenViewed(source: Class<*>) {
        sessionManager.restartTimeout()
    }
}
