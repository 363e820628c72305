/*
 * Opens the offer details screen for a deep link that carries an offerId query parameter, unless
 * the caller is already that screen. Links without the parameter are ignored.
 */
package ge.bog.offers.presentation.details

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent

class OfferDeepLinkHandler : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller !is BusinessOfferDetailsActivity) {
            val offerId = event.queryParams?.get("offerId")
            if (offerId != null) {
                BusinessOfferDetailsActivity.start(caller, offerId)
            }
        }
    }

    companion object
}
