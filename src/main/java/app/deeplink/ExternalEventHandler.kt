/*
 * Receives routed deep links and push notifications; both callbacks default to no-op, so
 * implementers override only what they handle.
 */
package app.deeplink

import androidx.fragment.app.FragmentActivity

interface ExternalEventHandler {
    fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // no-op
    }
    fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        // no-op
    }
}
