/*
 * Opens the payment form activity for a navigation request, using an empty bundle when extras are
 * null.
 */
package ge.bog.payments.presentation

import android.content.Context
import android.os.Bundle
import ge.bog.payments.presentation.form.PaymentFormActivity
import ge.bog.shared.navigation.NavigationLauncher

class PaymentFormLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) =
        PaymentFormActivity.startWithBundle(context, extra ?: Bundle.EMPTY)
}
