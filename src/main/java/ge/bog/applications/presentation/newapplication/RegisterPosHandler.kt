/*
 * Handles register-POS deep links by starting NewApplicationActivity for REGISTER_POS with no
 * extra data. Notifications go to the default handling.
 */
package ge.bog.applications.presentation.newapplication

import androidx.fragment.app.FragmentActivity
import app.model.application.ApplicationType
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent

class RegisterPosHandler : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Links received while that activity is the caller start nothing new.
        if (caller is NewApplicationActivity) return

        val intent = NewApplicationActivity.launcher.createIntent(
            caller,
            ApplicationType.REGISTER_POS,
            false,
        )
        caller.startActivity(intent)
    }

    override fun onNotification(caller: FragmentActivity, notification: NotificationEvent.PushNotification) {
        super.onNotification(caller, notification)
    }
}
