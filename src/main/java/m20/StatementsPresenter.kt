package m20

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.statement.presentation.statements.StandardStatementActivity
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter

/**
 * The STATEMENTS deep link and push: the home screen is put on its Statements tab and the standard
 * statement opens over it, with no filter given.
 */
class StatementsPresenter(
    private val navigationController: NavigationRouter
) : ExternalEventHandler {

    private fun openStatement(caller: FragmentActivity) {
        navigationController.postEvent(NavigationEvent.RefreshEvent)
        StandardStatementActivity.start(caller, null)
    }

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        openStatement(caller)
    }

    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        openStatement(caller)
    }
}
