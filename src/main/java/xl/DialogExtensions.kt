package xl

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dialogs.ConfirmationDialog
import ge.bog.shared.R
import toast.showToast

private const val MESSAGE_DIALOG_TAG = "message_dialog"

/**
 * Shows [message] in a one-button dialog (titled with [title] when given) that only closes itself;
 * a host that is not a FragmentActivity gets a plain framework dialog with the same texts.
 */
private fun Activity.showSingleButtonDialog(title: String?, message: String) {
    val manager = (this as? FragmentActivity)?.supportFragmentManager
    if (manager == null) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.close, null)
            .show()
        return
    }
    showSingleButtonDialog(manager, getString(R.string.close), title, message)
}

private fun showSingleButtonDialog(manager: FragmentManager, buttonText: String, title: String?, message: String) {
    // A dialog cannot be committed after the host saved its state; the message would be lost
    // with the host anyway.
    if (manager.isStateSaved) return
    ConfirmationDialog().apply {
        setDialogType(
            if (title != null) ConfirmationDialog.DialogType.TITLE_SINGLE_BUTTON
            else ConfirmationDialog.DialogType.ONLY_ICON_SINGLE_BUTTON
        )
        setTitle(title)
        setMessage(message)
        setPositiveButtonText(buttonText)
        setOnPositiveButtonClick { dismissAllowingStateLoss() }
    }.show(manager, MESSAGE_DIALOG_TAG)
}

/** Shows an error [message] under the common error title. */
fun Activity.showError(message: String) {
    showSingleButtonDialog(getString(R.string.error_title), message)
}

/** Shows [message] in a dialog without a title, which the user has to close. */
fun Activity.showAlert(message: String) {
    showSingleButtonDialog(null, message)
}

/** Shows [message] briefly, without interrupting the user. */
fun Activity.showMessage(message: String) {
    showToast(message)
}

/**
 * Shows an error [message] on top of this dialog: the error dialog is a child of this one, so it
 * goes away with it.
 */
fun DialogFragment.showErrorInDialog(message: String) {
    showSingleButtonDialog(childFragmentManager, getString(R.string.close), getString(R.string.error_title), message)
}
