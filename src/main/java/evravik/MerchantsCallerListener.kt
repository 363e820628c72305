/*
 * Opens the merchants screen when a deep link arrives. If the caller already is that screen, the
 * event is ignored.
 */
package evravik

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.merchants.presentation.MerchantsActivity

internal class MerchantsCallerListener : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        when {
            caller is MerchantsActivity -> return
            else -> MerchantsActivity.start(caller)
        }
    }
}
