/*
 * Forwards a navigation request and its optional extras bundle directly to launching the payments
 * activity.
 */
package ge.bog.payments.presentation

import android.content.Context
import android.os.Bundle
import ge.bog.shared.navigation.NavigationLauncher

class PaymentsLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) {
        PaymentsActivity.launch(context, extra)
    }
}
