/*
 * Handles order-card deep links by starting NewApplicationActivity for ORDER_CARD, unless the
 * caller already is that activity. The link category decides whether a card type is preselected.
 * Notifications go to the default handling.
 */
package ge.bog.applications.presentation.newapplication

import androidx.fragment.app.FragmentActivity
import app.model.application.ApplicationType
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import app.deeplink.PushCategory
import app.order.CardType

class OrderCardHandler : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is NewApplicationActivity) return

        val intent = NewApplicationActivity.launcher.createIntent(
            caller,
            ApplicationType.ORDER_CARD,
            returnToApplicationsList = false,
        )

        // A card type is added only for the digital-card and plastic-card categories; other links
        // start the flow with no card type.
        if (event.category == PushCategory.ORDER_DIGITAL_CARD ||
            event.category == PushCategory.ORDER_PLASTIC_CARD
        ) {
            // The else branch exists only because when must be exhaustive; the enclosing check
            // means it is never reached. For example, ORDER_PLASTIC_CARD maps to CardType.PLASTIC.
            val cardType = when (event.category) {
                PushCategory.ORDER_PLASTIC_CARD -> CardType.PLASTIC
                PushCategory.ORDER_DIGITAL_CARD -> CardType.DIGITAL
                else -> null
            }
            // The receiving screen looks for this plain string key, unlike the namespaced key used
            // for deposits.
            intent.putExtra("orderCardType", cardType)
        }
        caller.startActivity(intent)
    }

    override fun onNotification(caller: FragmentActivity, notification: NotificationEvent.PushNotification) {
        super.onNotification(caller, notification)
    }
}
