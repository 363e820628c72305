package m20

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter

/**
 * The TRANSACTIONS deep link and push: the home screen answers a [NavigationEvent.RefreshEvent]
 * by selecting its Statements tab, the list of latest operations.
 */
class TransactionsPresenter(
    private val navigationController: NavigationRouter
) : ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        navigationController.postEvent(NavigationEvent.RefreshEvent)
    }

    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        navigationController.postEvent(NavigationEvent.RefreshEvent)
    }
}
