package velsato

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.packages.presentation.list.PackageListActivity

/**
 * Handles deep links by opening PackageListActivity unless that activity is already the caller.
 */
class PackageListLifecycleCallback : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Only open the screen when it is not already the caller
        if (caller !is PackageListActivity) {
            // A deep link comes without the settings row's permission check, so the list checks
            // whether packages may be viewed.
            PackageListActivity.start(caller, checkPackagesAvailability = true)
        }
    }
}
