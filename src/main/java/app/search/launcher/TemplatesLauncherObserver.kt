/*
 * Handles a deep link by opening SearchNavigationActivity on the templates module, unless the
 * caller already is that activity, in which case it returns without doing anything. The event's
 * contents are not read.
 */
package app.search.launcher

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.search.presentation.SearchNavigationActivity
import ge.bog.shared.domain.model.LauncherType

class TemplatesLauncherObserver : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is SearchNavigationActivity) {
            return
        }

        SearchNavigationActivity.launch(caller, LauncherType.MODULE_TEMPLATES);
    }
}
