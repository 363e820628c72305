/*
 * Routes both deep links and push notifications to the loan landing screen, ignoring the event
 * data; both paths share one launcher.
 */
package app.loan.navigation

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.loans.presentation.landing.LoanLandingActivity

class LoanLandingHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) = openLoanLanding(caller)

    override fun onNotification(caller: FragmentActivity, event: NotificationEvent.PushNotification) = openLoanLanding(caller)

    private fun openLoanLanding(caller: FragmentActivity) {
        // Leaving early stops a second landing screen from being started from the current one.
        if (caller is LoanLandingActivity) return
        LoanLandingActivity.start(caller, null)
    }
}
