/*
 * Opens the group payments activity for a navigation request, passing an empty bundle when no
 * extras are given.
 */
package ge.bog.payments.presentation

import android.content.Context
import android.os.Bundle
import ge.bog.payments.presentation.form.group.GroupPaymentsActivity
import ge.bog.shared.navigation.NavigationLauncher

class GroupPaymentsLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) =
        GroupPaymentsActivity.startWithExtras(context, extra ?: Bundle.EMPTY)
}
