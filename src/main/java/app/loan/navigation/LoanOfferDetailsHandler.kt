/*
 * Opens loan offer details for the loanKey query parameter of a deep link.
 */
package app.loan.navigation

import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity

class LoanOfferDetailsHandler : ExternalEventHandler {
    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        if (caller is LoanOfferDetailsActivity) return
        // Unlike the other handlers, a missing or non-numeric loanKey drops the link and starts no
        // screen.
        val loanKey = event.queryParams?.get("loanKey")?.toLongOrNull() ?: return
        LoanOfferDetailsActivity.start(caller, loanKey)
    }

    companion object
}
