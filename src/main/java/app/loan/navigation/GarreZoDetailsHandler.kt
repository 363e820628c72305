/*
 * Opens the GarreZo details screen from a deep link, passing along the link's category query
 * parameter.
 */
package app.loan.navigation

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.loans.presentation.digital.details.GarreZoDetailsActivity

class GarreZoDetailsHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is GarreZoDetailsActivity) return
        val category = extractCategory(event)
        GarreZoDetailsActivity.start(caller, category)
    }

    /**
     * Falls back to an empty string when there are no query parameters or no category key, so a
     * missing category never stops the launch.
     */
    private fun extractCategory(event: NotificationEvent.DeepLink): String {
        return event.queryParams?.get("category") ?: ""
    }

    companion object
}
