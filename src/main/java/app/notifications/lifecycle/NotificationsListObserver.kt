/*
 * Reacts to a push notification by opening the notifications list, unless the calling activity
 * already is that list, so no second copy is started on top of it.
 */
package app.notifications.lifecycle

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.notifications.presentation.list.NotificationsListActivity

class NotificationsListObserver : ExternalEventHandler {
    companion object;
    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        if (caller !is NotificationsListActivity) {
            NotificationsListActivity.start(caller)
        }
    }
}
