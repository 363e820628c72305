package app.util

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /**
     * Returns the text of the first item of the primary clip, or null when the clipboard is empty
     * or that item holds no text.
     */
    fun getClipText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboard?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).text?.toString()
    }
}
