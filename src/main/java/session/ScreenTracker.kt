/*
 * Restarts the session timeout on every reported user interaction, whatever the source class.
 */
package session

import chat.presentation.UserInteractionListener
import app.auth.session.SessionManager

class ScreenTracker(
    private val sessionManager: SessionManager
) : UserInteractionListener {

    override fun notifyInteraction(source: Class<*>) {
        sessionManager.restartTimeout()
    }
}
