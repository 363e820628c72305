/*
 * Listens for primary clipboard changes and records the hash of each non-null clip text in the
 * store. Nothing is registered until startListening is called, and the system clipboard service is
 * fetched lazily on first use.
 */
package app.clipboard

import android.content.ClipboardManager
import android.content.Context
import app.preferences2.ClipDataHashStore
import app.util.ClipboardUtils

class ClipboardWatcher(
    private val context: Context,
    private val clipBoardPreferences: ClipDataHashStore
) : ClipboardHelper {

    private val clipboardManager by lazy { context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun startListening() = clipboardManager.addPrimaryClipChangedListener(this::onClipboardChanged)

    private fun onClipboardChanged() {
        val clipDataText = ClipboardUtils.getClipText(context)
        if (clipDataText != null) {
            clipBoardPreferences.setLatestClipDataTextHash(clipDataText.hashCode())
        }
    }
}
