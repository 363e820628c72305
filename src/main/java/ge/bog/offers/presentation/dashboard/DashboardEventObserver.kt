/*
 * Opens the business offers dashboard for a deep link unless the calling activity already is that
 * dashboard, in which case nothing happens.
 */
package ge.bog.offers.presentation.dashboard

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent

class DashboardEventObserver: ExternalEventHandler {
    override fun onDeepLink(
        caller: FragmentActivity,
        event: NotificationEvent.DeepLink,
    ) {
        if (caller !is BusinessOffersDashboardActivity) {
            BusinessOffersDashboardActivity.start(caller)
        }
    }
}
