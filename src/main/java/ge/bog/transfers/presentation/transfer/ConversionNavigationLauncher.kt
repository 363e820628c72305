/*
 * Starts the transfer activity preset to the conversion category whenever this launcher is
 * invoked, ignoring any passed extras.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Context
import android.os.Bundle
import ge.bog.shared.navigation.NavigationLauncher
import app.transfer3.TransferCategory

class ConversionNavigationLauncher : NavigationLauncher {

    override fun launchFromContext(context: Context, extra: Bundle?) {
        TransferActivity.start(context, TransferCategory.CONVERSION, null)
    }
}
