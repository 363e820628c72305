/*
 * Opens the signing screen in response to deep links and push notifications, unless the calling
 * activity is already that screen. A push notification's item type can select the documents tab to
 * start on.
 */
package signing.event

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import documents.sign.DocumentsTab
import ge.bog.signing.presentation.SigningActivity

class SigningEventHandler : ExternalEventHandler {

    /**
     * Unknown or missing types, and every deep link, pass null as the tab.
     */
    private fun startSigning(caller: FragmentActivity, type: String? = null) {
        SigningActivity.start(
            caller,
            when (type) {
                "APPLICATION" -> DocumentsTab.APPLICATION
                "BULKPAYMENT" -> DocumentsTab.BULK_TRANSFERS
                "PAYMENT" -> DocumentsTab.PAYMENT
                "TRANSFER" -> DocumentsTab.TRANSFER
                else -> null
            }
        )
    }

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller !is SigningActivity) startSigning(caller)
    }

    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        if (caller !is SigningActivity) startSigning(caller, event.jsonData?.optString("ItemType"))
    }

    companion object

}
