package app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import xl.ErrorDialog
import xl.showMessageDialog

object ClipboardHelper {
    private fun copyToClipboard(context: Context, text: String?): Boolean {
        // Null or blank text is never copied, so callers also show no success message.
        if (text.isNullOrBlank()) return false

        val clipboard = context.getSystemService<ClipboardManager>()
        // Throws IllegalArgumentException if the clipboard service is unavailable.
        requireNotNull(clipboard).setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }

    fun copyAndShow(activity: Activity, text: String?, successMessage: String?) {
        if (copyToClipboard(activity, text) && !successMessage.isNullOrBlank()) {
            activity.showMessageDialog(
                message = successMessage,
                style = ErrorDialog.MessageDialogOptions.DialogStyle.DEFAULT
            )
        }
    }

    fun copyAndShowInContext(context: Context, text: String?, successMessage: String?) {
        // With a non-Activity context, the text is still copied but no message is shown.
        if (copyToClipboard(context, text) && !successMessage.isNullOrBlank() && context is Activity) {
            context.showMessageDialog(
                message = successMessage,
                style = ErrorDialog.MessageDialogOptions.DialogStyle.DEFAULT
            )
        }
    }

    fun copyAndShowInDialog(
        dialogFragment: DialogFragment,
        text: String?,
        successMessage: String?
    ) {
        // Throws IllegalStateException if the fragment is not attached.
        val context = dialogFragment.requireContext()
        if (copyToClipboard(context, text) && !successMessage.isNullOrBlank()) {
            dialogFragment.showMessageDialog(
                message = successMessage,
                style = ErrorDialog.MessageDialogOptions.DialogStyle.DEFAULT
            )
        }
    }

    /** Returns the text of the first clipboard item with all spaces removed. */
    fun readClipboard(context: Context): String? {
        val clipboard = context.getSystemService<ClipboardManager>()
        // Returns null when there is no clipboard, no clip, or a clip with zero items.
        if (clipboard?.primaryClip?.takeIf { it.itemCount > 0 } == null) return null
        // Only the plain space character is removed, not tabs or other whitespace. For example,
        // "12 34 56" becomes "123456".
        return clipboard.primaryClip
            ?.getItemAt(0)
            ?.text
            ?.toString()
            ?.replace(" ", "")
    }
}
