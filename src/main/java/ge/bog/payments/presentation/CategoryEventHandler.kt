/*
 * Opens the payments activity for a deep link, passing the link's optional category id as a launch
 * argument.
 */
package ge.bog.payments.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent

class CategoryEventHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is PaymentsActivity) return //Ignore currently launched activity

        // A bundle is built only when the link has a categoryId query parameter; otherwise null is
        // passed and the activity opens with no category.
        val argument = event.queryParams?.get("categoryId")?.let { id ->
            bundleOf("category_id" to id)
        }

        PaymentsActivity.launch(caller, argument)
    }
}
