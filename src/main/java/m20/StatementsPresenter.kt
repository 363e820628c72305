package m20

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import app.filter.ui.FilterFragment
import app.filter.ui.FilterParams
import ge.bog.statement.presentation.statements.StandardStatementActivity
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter

/**
 * The STATEMENTS deep link and push: the home screen is put on its Statements tab, and, as the
 * tab's "Standard statement" does, the statement filter asks for the account and period first; the
 * standard statement opens with them.
 */
class StatementsPresenter(
    private val navigationController: NavigationRouter
) : ExternalEventHandler {

    private fun openStatement(caller: FragmentActivity) {
        navigationController.postEvent(NavigationEvent.RefreshEvent)
        FilterFragment.setResultListener(caller.supportFragmentManager, caller, object : FilterFragment.FilterResultListener {
            override fun onFilterSelected(filterParams: FilterParams) = StandardStatementActivity.start(caller, filterParams)
        })
        FilterFragment.newInstance(null).show(caller.supportFragmentManager, null)
    }

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        openStatement(caller)
    }

    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) {
        openStatement(caller)
    }
}
