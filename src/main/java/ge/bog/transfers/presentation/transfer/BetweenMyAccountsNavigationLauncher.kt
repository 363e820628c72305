/*
 * Opens the transfer screen preset to transfers between the user's own accounts; the type key is
 * written into the caller's bundle itself when one is given, not into a copy.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Context
import android.os.Bundle
import app.payment.TransferType
import ge.bog.shared.navigation.NavigationLauncher

class BetweenMyAccountsNavigationLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) {
        val bundle = extra ?: Bundle()
        bundle.putSerializable("transfer_type_key", TransferType.BETWEEN_MY_ACCOUNTS)
        TransferActivity.launch(context, bundle, null)
    }
}
