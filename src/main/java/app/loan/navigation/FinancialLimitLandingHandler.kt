/*
 * Opens the financial limit landing screen from a deep link with no input, ignoring the link's
 * contents.
 */
package app.loan.navigation

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity

class FinancialLimitLandingHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Returning early keeps a link received on this screen from starting it again.
        if (caller is FinancialLimitLandingActivity) return
        FinancialLimitLandingActivity.start(caller, null)
    }
}
