/*
 * Opens TransferActivity from any Context and passes the given extras, or an empty Bundle when
 * there are none.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Context
import android.os.Bundle
import ge.bog.shared.navigation.NavigationLauncher

class TransferNavigationLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) {
        TransferActivity.launch(context, data = extra ?: Bundle.EMPTY)
    }
}
