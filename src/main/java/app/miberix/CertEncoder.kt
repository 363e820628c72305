package app.miberix

import android.content.Context
import dialogs.TrustDeviceDialogView
import ge.bog.businessbank.R

/**
 * Builds the trusted-devices screen's dialogs, each offering its [Action]s to the screen.
 */
class CertEncoder {

    /** What the user can pick in these dialogs; the LEAVE actions change nothing. */
    enum class Action {
        TRUST,
        UN_TRUST,
        LEAVE_ALL,
        LEAVE_ONE,
        EDIT,
    }

    /** For the list as a whole: go to the sign-in settings, or keep every device as it is. */
    fun createOptionsDialog(context: Context): TrustDeviceDialogView =
        TrustDeviceDialogView.newInstance(
            context.getString(R.string.options_dialog_title),
            listOf(
                Action.EDIT to context.getString(R.string.action_edit),
                Action.LEAVE_ALL to context.getString(R.string.action_leave_all),
            ),
        )

    /** For a device that is not trusted: trust it, or keep it as it is. */
    fun createTrustDialog(context: Context): TrustDeviceDialogView =
        TrustDeviceDialogView.newInstance(
            context.getString(R.string.trust_dialog_title),
            listOf(
                Action.TRUST to context.getString(R.string.action_trust),
                Action.LEAVE_ONE to context.getString(R.string.action_leave_one),
            ),
        )

    /** For a trusted device: take its trust away, or keep it as it is. */
    fun createUnTrustDialog(context: Context): TrustDeviceDialogView =
        TrustDeviceDialogView.newInstance(
            context.getString(R.string.untrust_dialog_title),
            listOf(
                Action.UN_TRUST to context.getString(R.string.action_untrust),
                Action.LEAVE_ONE to context.getString(R.string.action_leave_one),
            ),
        )
}
