/*
 * Opens the transfer screen in the treasury category with no template; the extra bundle passed in
 * is ignored.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Context
import android.os.Bundle
import app.transfer3.TransferCategory
import ge.bog.shared.navigation.NavigationLauncher

class TreasuryNavigationLauncher : NavigationLauncher {
    override fun launchFromContext(context: Context, extra: Bundle?) {
        TransferActivity.start(
            context = context,
            transferType = TransferCategory.TREASURY,
            templateId = null
        )
    }
}
