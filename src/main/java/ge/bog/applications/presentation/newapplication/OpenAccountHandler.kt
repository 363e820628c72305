/*
 * Handles open-account deep links by starting NewApplicationActivity with the OPEN_ACCOUNT type.
 * Push notifications fall through to the interface's default handling.
 */
package ge.bog.applications.presentation.newapplication

import androidx.fragment.app.FragmentActivity
import app.model.application.ApplicationType
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent

class OpenAccountHandler : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Returns early when the caller already is the new-application screen, so no second one is
        // started on top of it.
        if (caller is NewApplicationActivity) return
        NewApplicationActivity.launcher.start(caller, ApplicationType.OPEN_ACCOUNT, false)
    }

    override fun onNotification(caller: FragmentActivity, notification: NotificationEvent.PushNotification) {
        super.onNotification(caller, notification)
    }
}
