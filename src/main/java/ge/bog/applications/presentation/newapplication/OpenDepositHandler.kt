/*
 * Handles open-deposit deep links by starting NewApplicationActivity for OPEN_DEPOSIT, passing
 * along a suggested plan type read from the link. Notifications go to the default handling.
 */
package ge.bog.applications.presentation.newapplication

import androidx.fragment.app.FragmentActivity
import app.model.application.ApplicationType
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import app.deposit3.PlanType

class OpenDepositHandler : ExternalEventHandler {

    companion object {
        /**
         * Yields null when the link has no query parameters or no deposit_type key; otherwise it
         * returns whatever PlanType.fromValue gives for that value.
         */
        private fun NotificationEvent.DeepLink.extractDepositType(): PlanType? {
            return queryParams?.get("deposit_type")?.let { PlanType.fromValue(it) }
        }

        /**
         * Extra key that carries the suggested plan type. The extra is put even when the
         * extraction yields null.
         */
        const val KEY_SUGGESTED_DEPOSIT_TYPE = "ge.bog.deposits.intent.extra.application.SUGGESTED_DEPOSIT_TYPE"
    }

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is NewApplicationActivity) return
        caller.startActivity(
            NewApplicationActivity.launcher.createIntent(caller, ApplicationType.OPEN_DEPOSIT, false).putExtra(
                KEY_SUGGESTED_DEPOSIT_TYPE, event.extractDepositType()
            )
        )
    }

    override fun onNotification(caller: FragmentActivity, notification: NotificationEvent.PushNotification) {
        super.onNotification(caller, notification)
    }
}
