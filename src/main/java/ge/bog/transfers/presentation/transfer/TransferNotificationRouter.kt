/*
 * Routes notification deep links to the transfer screen. Treasury, conversion and own-account
 * categories open TransferActivity directly for the matching TransferCategory. The general
 * transfer category first shows a direction picker and then opens a within-bank transfer for the
 * chosen direction. Other categories, and any link that arrives while TransferActivity is the
 * caller, are ignored.
 */
package ge.bog.transfers.presentation.transfer

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.transfer3.TransferCategory
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import app.deeplink.PushCategory
import app.payment.TransferType
import app.templates.delete.TransferType as TransferDirection
import app.templates.delete.TransferDirectionFragment

class TransferNotificationRouter : ExternalEventHandler {
    private fun showTransferDirectionSelection(caller: FragmentActivity) {
        // The same key links the result listener to the dialog instance, so the picked direction
        // reaches openTransferForDirection.
        val resultKey = "request_key_select_transfer_direction_from_notification_consumer"
        TransferDirectionFragment.apply {
            // The listener is registered before the dialog is shown, so a result delivered after
            // the pick has a receiver.
            setResultListener(caller.supportFragmentManager, caller, resultKey) { transferDirection ->
                openTransferForDirection(caller, transferDirection)
            }
            newInstance(resultKey).show(caller.supportFragmentManager, null)
        }
    }

    private fun openTransferForDirection(
        caller: FragmentActivity,
        transferDirection: TransferDirection
    ) {
        // Passes the within-bank type and the chosen direction under the bundle keys that
        // TransferActivity receives.
        TransferActivity.launch(
            caller,
            bundleOf(
                "transfer_type_key" to TransferType.WITHIN_BANK,
                "transfer_direction_key" to transferDirection,
            )
        )
    }

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // A deep link that arrives while a transfer screen is already the caller opens nothing.
        if (caller is TransferActivity) return
        // The when yields a category for the three direct cases; TRANSFER_ALL and any other
        // category return before the launch in let.
        when (event.category) {
            PushCategory.TRANSFER_TREASURY -> TransferCategory.TREASURY
            PushCategory.TRANSFER_CONVERSION -> TransferCategory.CONVERSION
            PushCategory.TRANSFER_OWN -> TransferCategory.BETWEEN_MY_ACCOUNTS
            PushCategory.TRANSFER_ALL -> {
                showTransferDirectionSelection(caller)
                return
            }

            else -> return
        }.let { TransferActivity.start(caller, it, null) }
    }

    companion object
}
