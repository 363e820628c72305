package velsato

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.packages.presentation.active.ActivePackageActivity

/**
 * Handles deep links by opening ActivePackageActivity unless that activity is already the caller.
 */
class ActivePackageLifecycleCallback : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Only open the screen when it is not already the caller
        if (caller !is ActivePackageActivity) {
            ActivePackageActivity.start(caller)
        }
    }
}
