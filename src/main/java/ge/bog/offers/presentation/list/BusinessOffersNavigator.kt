/*
 * Opens the business offers list from a deep link, passing category and segment filters read from
 * the link's query parameters. Nothing happens when the caller is already BusinessOffersActivity.
 */
package ge.bog.offers.presentation.list

import androidx.fragment.app.FragmentActivity

import app.deeplink.NotificationEvent
import app.deeplink.ExternalEventHandler

internal class BusinessOffersNavigator : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is BusinessOffersActivity) {
            return
        }
        val categories = parseTagList(event, "category", CategoryTagMapper)
        val segments = parseTagList(event, "segment", SegmentTagMapper)
        BusinessOffersActivity.start(
            caller,
            categories = categories,
            segments = segments,
        )
    }

    /**
     * Splits the parameter on commas and drops blank pieces and any piece the transform maps to
     * null. Returns null when the parameter is missing. For example, "a,,b" gives two items.
     * Pieces are not trimmed, so "a, b" passes " b" to the transform.
     */
    private fun <T : Any> parseTagList(
        event: NotificationEvent.DeepLink,
        paramName: String,
        transform: (String) -> T?
    ): List<T>? = event.queryParams?.get(paramName)?.split(",")
        ?.mapNotNull { it.takeIf(String::isNotBlank)?.let(transform) }

}
