/*
 * Turns a deep link into navigation by posting a ProductSelectedEvent through the injected router.
 * Push notifications get the interface's default handling.
 */
package app.navigation.events

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter

/**
 * Handles external events; a deep link is translated into a [NavigationEvent.ProductSelectedEvent]
 * carrying its "productType" query parameter.
 */
class ProductNavigationHandler(
    private val navigationController: NavigationRouter
) : ExternalEventHandler {

    override fun onDeepLink(
        caller: FragmentActivity,
        event: NotificationEvent.DeepLink
    ) {
        // This is null when the link has no query parameters or lacks the key, and the event is
        // still posted with null.
        val productType = event.queryParams?.get("productType")
        navigationController.postEvent(NavigationEvent.ProductSelectedEvent(productType))
    }

    override fun onNotification(
        caller: FragmentActivity,
        notification: NotificationEvent.PushNotification
    ) {
        // Delegates to ExternalEventHandler's default implementation.
        super.onNotification(caller, notification)
    }

    companion object
}
