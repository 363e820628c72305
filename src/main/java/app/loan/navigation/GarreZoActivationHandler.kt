/*
 * Turns a deep link into a GarreZo activation launch by reading the offer number and response id
 * from the link's query parameters and passing them as an OfferInput.
 */
package app.loan.navigation

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import app.offer.OfferInput
import ge.bog.loans.presentation.digital.activation.GarreZoActivationActivity

class GarreZoActivationHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is GarreZoActivationActivity) return
        val offerNo = extractOfferNo(event)
        val responseId = extractResponseId(event)
        val offerInput = OfferInput(offerNo, responseId)
        GarreZoActivationActivity.start(caller, offerInput)
    }

    /**
     * Yields null when the parameter map, the key or a parsable Long is missing, e.g. "12a" gives
     * null, and activation still starts.
     */
    private fun extractOfferNo(event: NotificationEvent.DeepLink): Long? {
        return event.queryParams?.get("offerNo")?.toLongOrNull()
    }

    private fun extractResponseId(event: NotificationEvent.DeepLink): Long? {
        return event.queryParams?.get("responseId")?.toLongOrNull()
    }

    companion object
}
