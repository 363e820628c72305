/*
 * Copies text to the system clipboard and reads it back. Every copy entry point goes through
 * putOnClipboard, which refuses null or blank text before touching the clipboard. A success
 * message appears only after a copy actually happened and only when the message is non-blank. The
 * Context overloads copy, copyText and copyToClipboard all forward unchanged to
 * copyAndShowInContext.
 */
package app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import xl.showMessage

object ClipboardHelper {
    private fun putOnClipboard(context: Context, text: String?, label: String? = null): Boolean {
        // Returning false here makes every caller skip its success message, so nothing is shown
        // for an empty copy.
        if (text.isNullOrBlank()) return false

        val clipboard = context.getSystemService<ClipboardManager>()
        // requireNotNull throws IllegalArgumentException if the clipboard service is unavailable
        // instead of silently dropping the copy.
        requireNotNull(clipboard).setPrimaryClip(ClipData.newPlainText(label, text))
        return true
    }

    fun copyAndShow(activity: Activity, text: String?, successMessage: String?) {
        if (putOnClipboard(activity, text) && !successMessage.isNullOrBlank()) {
            activity.showMessage(successMessage)
        }
    }

    fun copyAndShowInContext(context: Context, text: String?, successMessage: String?) {
        // For a non-Activity context, such as an application context, the text is still copied but
        // no message is shown.
        if (putOnClipboard(context, text) && !successMessage.isNullOrBlank() && context is Activity) {
            context.showMessage(successMessage)
        }
    }

    fun copyAndShowInDialog(
        dialogFragment: DialogFragment,
        text: String?,
        successMessage: String?
    ) {
        val context = dialogFragment.requireContext()
        if (putOnClipboard(context, text) && !successMessage.isNullOrBlank()) {
            // The message goes through the dialog's host activity, and requireActivity throws if
            // the dialog is not attached.
            dialogFragment.requireActivity().showMessage(successMessage)
        }
    }

    /** Copies [text] and, from an Activity context, shows [message]. */
    fun copy(context: Context, text: String?, message: String?) =
        copyAndShowInContext(context, text, message)

    /**
     * Unlike the Fragment overload of copyText below, the third argument here is a message to
     * show, not a clip label.
     */
    fun copyText(context: Context, text: String?, message: String?) =
        copyAndShowInContext(context, text, message)

    fun copyToClipboard(context: Context, text: String?, message: String?) =
        copyAndShowInContext(context, text, message)

    /** Copies [text] under the clip [label], with no message. */
    fun copyText(fragment: Fragment, text: String?, label: String?) {
        putOnClipboard(fragment.requireContext(), text, label)
    }

    /** Returns the text of the first clipboard item with all spaces removed. */
    fun readClipboard(context: Context): String? {
        val clipboard = context.getSystemService<ClipboardManager>()
        // Returns null when there is no clipboard service, no primary clip, or a clip with zero
        // items.
        if (clipboard?.primaryClip?.takeIf { it.itemCount > 0 } == null) return null
        // Only the plain space character is removed, so "12 34 56" becomes "123456", while tabs
        // and line breaks are kept.
        return clipboard.primaryClip
            ?.getItemAt(0)
            ?.text
            ?.toString()
            ?.replace(" ", "")
    }
}
